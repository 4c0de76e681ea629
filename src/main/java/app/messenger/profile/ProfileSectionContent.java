/*
 * Restart lambda that replays either the block-user sheet or the payments content with captured
 * arguments. The constructor taking two callbacks, a modifier and a block-user state sets kind to
 * 0. The one taking a payments content state and two Function1 handlers sets kind to 1. invoke
 * recomputes the flags from the captured value and calls the composable for the kind, casting the
 * generic fields back.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.MyPaymentsContentKt;
import app.velvivia.mypayments.MyPaymentsState;
import app.core.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import simply.card.JalleVioContract.State2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileSectionContent implements Function2 {

    public final int kind;
    public final Object payload;
    public final Function onAction;
    public final Object onDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The block-user state is kept in onDismiss and the second callback in onAction. invoke reads
     * them back from those fields in that order.
     */
    public ProfileSectionContent(Function0<Unit> function0, Function0<Unit> function02, Modifier modifier2, State2.BlockUserState state, int i) {
        this.kind = 0;
        this.payload = function0;
        this.onAction = function02;
        this.modifier = modifier2;
        this.onDismiss =  state;
        this.changedFlags = i;
    }

    /**
     * Here payload holds the content state, onAction the first handler and onDismiss the second.
     */
    public ProfileSectionContent(MyPaymentsState.Content state, Function1 function1, Function1 function12, Modifier modifier2, int i) {
        this.kind = 1;
        this.payload = state;
        this.onAction = function1;
        this.onDismiss =  function12;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer1 = (Composer) obj;
        ((Integer) obj2).intValue();
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        if (i == 0) {
            var modifier = this.modifier;
            ProfileScreenKt.BlockUserSheet((Function0) this.payload, (Function0) this.onAction, modifier, (State2.BlockUserState) this.onDismiss, composer1, t);
            return Unit.INSTANCE;
        } else {
            var payload = (MyPaymentsState.Content) this.payload;
            var function1 = (Function1) this.onAction;
            var modifier = this.modifier;
            MyPaymentsContentKt.renderContent(payload, function1, (Function1) this.onDismiss, modifier, composer1, t);
            return Unit.INSTANCE;
        }
    }
}
