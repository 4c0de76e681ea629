/*
 * Re-runs one of two screen composables from stored arguments. Kind 0 draws the address-selection
 * content for a controller with the stored modifier; any other kind draws the order screen for an
 * order component.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.zalderio.flycommons.di.component.BaseComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import order.OrderContent;
import app.gartadex.OrderScreenKt;

// One class backs several composable lambdas; kind selects the call.
public final class ModifierSwitchLambda implements Function2 {
    public final int kind;
    /**
     * Cast per branch to the controller or to the order content; a mismatch with kind fails with
     * ClassCastException.
     */
    public final BaseComponent component;
    public final Modifier modifier;
    public final int flags;

    public ModifierSwitchLambda(BaseComponent component, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.component = component;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Only the stored flags feed the call, and the lowest bit is set so the restarted call
        // runs instead of skipping; for example, 4 becomes 5.
        switch (kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AddressSelectionContent.addressSelectionContent((AddressSelectionController) component, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OrderScreenKt.OrderScreen((OrderContent) component, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
