/*
 * Captures the localization state, a label, one Function0, a modifier and the changed flags so
 * that OrderCreationStatusScreenKt.OrderCreationStatusSuccessContent can be replayed with the
 * Composer given to invoke. The arguments are forwarded in constructor order, with composer
 * inserted before the flags.
 */
package app.solsarix.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableCallH implements Function2 {
    public final OrderCreationStatusComponent.State.Localization state;
    public final String label;
    public final kotlin.jvm.functions.Function0 icon;
    public final Modifier modifier;
    public final int changedBits;

    public ComposableCallH(OrderCreationStatusComponent.State.Localization
                                   localization,
                           String str, kotlin.jvm.functions.Function0 function0, Modifier modifier2, int i) {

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

        OrderCreationStatusComponent.State.Localization localization = this.state;
        String str = this.label;
        kotlin.jvm.functions.Function0 function0 = this.icon;
        Modifier modifier2 = this.modifier;
        // The forced bit is ORed in before the update; for example, changedBits 0 becomes 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        OrderCreationStatusScreenKt.OrderCreationStatusSuccessContent(localization, str, function0, modifier2, composer, i);
        return Unit.INSTANCE;
    }
}
