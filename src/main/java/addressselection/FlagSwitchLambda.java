/*
 * Acts as a restart body that re-invokes one of two composables with stored arguments. Kind 0
 * shows the address-selection bottom sheet for a controller; any other kind renders a list item
 * with a modifier.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import listitem.ListItemContentKt;
import listmodel.ListModel;

// One class backs several composable lambdas; kind selects the call.
public final class FlagSwitchLambda implements Function2 {
    public final int kind;
    public final int flags;
    /**
     * target and argument are untyped and each branch casts them, so they must match the kind
     * given at construction or a ClassCastException follows.
     */
    public final Object target;
    public final Object argument;

    public FlagSwitchLambda(Object target, int flags, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The second argument is only cast and its value ignored; the flags passed on come from
        // the stored field.
        switch (kind) {
            case 0: {
                // Setting the lowest bit before updateChangedFlags forces the re-run to recompose
                // rather than skip; for example, flags 6 becomes 7.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AddressSelectionBottomSheet.showBottomSheet((AddressSelectionController) target, (Function0) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ListItemContentKt.ListItemContent((ListModel.Item) target, (Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
