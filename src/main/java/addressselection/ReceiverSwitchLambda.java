/*
 * Re-invokes one of four composables from a stored receiver and argument. Kinds 0 and 1 call
 * Content on an address-selection screen or a feature screen with a modifier. Kind 2 draws the
 * double circular diagram for a balance component, and any other kind draws status content with a
 * click callback.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.balance.BalanceComponentContract;
import app.balance.DoubleCircularDiagramContentKt;
import weldetec.WeldeTecStatusContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.data.models.fmc.WeldeTecStatus;
import screen.FeatureScreen;

// One class backs several composable lambdas; kind selects the call.
public final class ReceiverSwitchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * changed is not kept; invoke passes 7 for kinds 0 and 1 and 1 for the rest, each through
     * updateChangedFlags.
     */
    public ReceiverSwitchLambda(Object target, int changed, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The incoming flags are cast and dropped; only the constants below reach the callee.
        switch (kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ((AddressSelectionScreen) target).Content((Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ((FeatureScreen) target).Content((Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 2 and up pass only the lowest bit, while kinds 0 and 1 pass 7, which also
                // sets the two bits above it.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DoubleCircularDiagramContentKt.DoubleCircularDiagramContent((BalanceComponentContract) target, (Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WeldeTecStatusContentKt.WeldeTecStatusContent((WeldeTecStatus) target, (Function0) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
