package app.solsarix.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Replays successContent with the localized texts, a label, one icon lambda and a modifier.
 */
public final class ComposableCallH implements Function2 {
    public final OrderCreationStatusComponent.OrderCreationStatusState.Localization state;
    public final String label;
    public final uf.a_2 icon;
    public final Modifier modifier;
    public final int changedBits;

    public ComposableCallH(OrderCreationStatusComponent.OrderCreationStatusState.Localization
                                   localization,
                           String str, uf.a_2 function0, Modifier modifier2, int i) {

        this.state = localization;
        this.label = str;
        this.icon = function0;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        OrderCreationStatusComponent.OrderCreationStatusState.Localization localization = this.state;
        String str = this.label;
        uf.a_2 function0 = this.icon;
        Modifier modifier2 = this.modifier;
        // OR with 1 marks the replay as forced, so it runs even when nothing is reported changed.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        OrderCreationStatusScreenKt.successContent(localization, str, function0, modifier2, composer, i);
        return Unit.INSTANCE;
    }
}
