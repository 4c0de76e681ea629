/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * composer and a changed-flags integer, which is the Function2 shape recomposition uses. The
 * chosen constructor fixes kind. Kind 0 renders DeliveryScreen.DeliveryCard from a string and two
 * callbacks, and kind 1 renders talroVoAlarmContent from an event and a state. The fields are
 * typed Object so that both argument lists fit in them, and each branch casts them back to the
 * types its constructor stored.
 */
package app.buynumber.delivery;

import app.talrovo.TalroVoAlarmScreenKt;
import androidx.compose.runtime.h_2;
import androidx.compose.ui.e_2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.sport.model.TalroVoEvent;
import briretec.talrovo.TalroVoComponent;

public final class CardComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Function0 callback;
    public final Object second;
    public final e_2 modifier;

    /**
     * Builds the alarm-content variant, kind 1, where second holds the state object. The flags
     * argument is accepted but not stored, so it has no effect on invoke.
     */
    public CardComposable(TalroVoEvent first, Function0 callback, TalroVoComponent.State2 second, e_2 modifier,
                          int flags) {
        this.kind = 1;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.modifier = modifier;
    }

    /**
     * Builds the delivery-card variant, kind 0. Here second holds the secondary callback instead
     * of a state, and the modifier has the narrower type that case 0 casts back to.
     */
    public CardComposable(String first, Function0 callback, e_2.a_2 modifier,
                          Function0 second, int flags) {
        this.kind = 0;
        this.first = first;
        this.callback = callback;
        this.modifier = modifier;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
          case 0: {
            h_2 composer = (h_2)obj;
            ((Integer)obj2).intValue();
            // Passing 1 through updateChangedFlags sets only the force bit, so the card runs again
            // instead of skipping on earlier parameter information.
            int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(1));
            e_2.a_2 cardModifier = (e_2.a_2)this.modifier;
            Function0 onSecondary = (Function0)this.second;
            DeliveryScreen.DeliveryCard((String)this.first, this.callback, cardModifier, onSecondary, composer, changed);
            return Unit.INSTANCE;
          }
          default: {
            h_2 composer = (h_2)obj;
            Integer changedArg = (Integer)obj2;
            changedArg.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(1));
            TalroVoComponent.State2 state = (TalroVoComponent.State2)this.second;
            e_2 contentModifier = this.modifier;
            TalroVoAlarmScreenKt.talroVoAlarmContent((TalroVoEvent)this.first, this.callback, state, contentModifier, composer, changed);
            return Unit.INSTANCE;
          }
        }
    }
}
