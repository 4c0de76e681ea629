/*
 * Serves as a Function2 whose first argument is the Composer and whose second is a boxed flag
 * integer. invoke casts the captured objects to the parameter types of the composable chosen by
 * variant, calls it, and returns Unit.INSTANCE from every branch.
 */
package app.ui.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import io.ExchangeContentKt;
import app.pin.keyboard.PinIndicatorState;
import navigation.NavigationComponent;
import pin.PinContent;
import kotlin.Unit;

// Calls one of several composables, selected by variant, with the two captured values.
public final class ComposableLambdaWrapper implements Function2 {
    public final Object first;
    /**
     * 0 selects B2BRoamingDetailsComponent.Content and 1 selects PinContent.PinStateContent; any
     * other value, negative ones included, selects ExchangeTitleSection.
     */
    public final int variant;
    public final Object second;

    public ComposableLambdaWrapper(Object first, int i, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The callee's flags come from updateChangedFlags(1), not from p2. p2 must still
                // be an Integer, or the cast above throws.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // first and second must have the types this variant expects, here
                // NavigationComponent and Modifier, or the casts throw ClassCastException.
                B2BRoamingDetailsComponent.Content((NavigationComponent) this.first, (Modifier) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PinContent.PinStateContent((String) this.first, (PinIndicatorState) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ExchangeContentKt.ExchangeTitleSection((String) this.first, (Modifier) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
