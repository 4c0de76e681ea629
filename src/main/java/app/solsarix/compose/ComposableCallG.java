/*
 * Captures the localization state, two Function0 values, a modifier and the changed flags so that
 * OrderCreationStatusScreenKt.OrderCreationStatusErrorContent can be called again with the
 * Composer passed to invoke. invoke reads the fields and sets the forced bit in the flags. It then
 * forwards everything in constructor order, with composer just before the flags.
 */
package app.solsarix.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableCallG implements Function2 {

    public final OrderCreationStatusComponent.State.Localization state;
    public final kotlin.jvm.functions.Function0 leftIcon;
    public final kotlin.jvm.functions.Function0 rightIcon;
    public final Modifier modifier;
    public final int changedBits;

    public ComposableCallG(OrderCreationStatusComponent.State.Localization localization,
                           kotlin.jvm.functions.Function0 function0,
                           kotlin.jvm.functions.Function0 function02, Modifier modifier2,
                           int i) {
        this.state = localization;
        this.leftIcon = function0;
        this.rightIcon = function02;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        OrderCreationStatusComponent.State.Localization localization = this.state;
        kotlin.jvm.functions.Function0 leftIconComposable = this.leftIcon;
        kotlin.jvm.functions.Function0 rightIconComposable = this.rightIcon;
        Modifier modifier2 = this.modifier;
        int x = this.changedBits;
        // For example, changedBits 2 becomes 3 here, and updateChangedFlags then adjusts that word
        // before it reaches the callee.
        int i = RecomposeScopeImplKt.updateChangedFlags(x | 1);

        // leftIcon and rightIcon share one type, so only their order in the constructor decides
        // which argument slot each one fills; swapping them compiles without error.
        OrderCreationStatusScreenKt.OrderCreationStatusErrorContent(
                localization,
                leftIconComposable,
                rightIconComposable,
                modifier2,
                composer,
                i
        );

        return Unit.INSTANCE;
    }
}
