package app.solsarix.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Replays errorContent for an order-status screen, with two icon lambdas and a modifier.
 */
public final class ComposableCallG implements Function2 {

    public final OrderCreationStatusComponent.OrderCreationStatusState.Localization state;
    public final uf.a_2 leftIcon;
    public final uf.a_2 rightIcon;
    public final Modifier modifier;
    public final int changedBits;

    public ComposableCallG(OrderCreationStatusComponent.OrderCreationStatusState.Localization localization,
                           uf.a_2 function0,
                           uf.a_2 function02, Modifier modifier2,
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

        OrderCreationStatusComponent.OrderCreationStatusState.Localization localization = this.state;
        uf.a_2 leftIconComposable = this.leftIcon;
        uf.a_2 rightIconComposable = this.rightIcon;
        Modifier modifier2 = this.modifier;
        int x = this.changedBits;
        // The low bit forces the repeated call to recompose; for example, changedBits 0 becomes 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(x | 1);

        OrderCreationStatusScreenKt.errorContent(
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
