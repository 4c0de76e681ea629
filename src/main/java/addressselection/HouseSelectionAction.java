/*
 * Acts as a click handler chosen by kind. Kind 0 opens the house-selection bottom sheet on the
 * controller and then runs the given callback; any other kind passes a mutable state's current
 * value to a one-argument function.
 */
package addressselection;

import addressselection.AddressSelectionController.AddressSelectionState.BottomSheetType;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One class backs several click lambdas; kind selects the action.
public final class HouseSelectionAction implements Function0 {
    public final int kind;
    /**
     * receiver and argument swap roles by kind: controller and callback for kind 0, function and
     * state otherwise.
     */
    public final Object receiver;
    public final Object argument;

    public HouseSelectionAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The sheet is requested before the callback runs.
                BottomSheetType sheetType = BottomSheetType.HouseSelection;
                ((AddressSelectionController) receiver).openBottomSheet(sheetType);
                ((Function0) argument).invoke();
                return Unit.INSTANCE;
            }
            default: {
                // The state is read at click time, not when the action is built.
                Object value = ((MutableState) argument).getValue();
                ((Function1) receiver).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
