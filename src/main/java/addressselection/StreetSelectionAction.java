/*
 * Turns a click into one of five actions chosen by kind. Kind 0 opens the street-selection sheet
 * and then runs the callback, and kind 1 starts a delivery back job for a sheet state on a
 * coroutine scope. Kind 2 passes a filter's selected value to a function, and kind 3 runs a filter
 * action and then dispatches a date-range filter event built with null. Any other kind hands a
 * dashboard item's action to the dashboard component.
 */
package addressselection;

import addressselection.AddressSelectionController.AddressSelectionState.BottomSheetType;
import my.beeline.hub.ui.dashboard.di.DashboardComponent;
import dashboardmodel.DashboardAction;
import dashboardmodel.DashboardItem;
import delivery.DeliveryBackJob;
import filter.FilterAction;
import obbefen.ui.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import app.popup.ModalSheetState;

// One class backs several click lambdas; kind selects the action.
public final class StreetSelectionAction implements Function0 {
    public final int kind;
    /**
     * state and callback are untyped and take a different type for each kind; each branch casts
     * them, so a pairing that does not match kind fails with ClassCastException.
     */
    public final Object state;
    public final Object callback;

    public StreetSelectionAction(Object state, int kind, Object callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BottomSheetType sheetType = BottomSheetType.StreetSelection;
                ((AddressSelectionController) state).openBottomSheet(sheetType);
                ((Function0) callback).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                DeliveryBackJob job = new DeliveryBackJob((ModalSheetState) callback, null);
                Tg.e_2.c((kotlinx.coroutines.CoroutineScope) state, null, null, job, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                // The selection is read when the click happens, not when the action is built.
                Object selected = ((FilterState) callback).selected;
                ((Function1) state).invoke(selected);
                return Unit.INSTANCE;
            }
            case 3: {
                ((FilterAction) state).invoke();
                ObbeFenComponent.Event.Filter.DateRange range = new ObbeFenComponent.Event.Filter.DateRange(null);
                ((ObbeFenComponent) callback).dispatch(range);
                return Unit.INSTANCE;
            }
            default: {
                DashboardAction action = ((DashboardItem) callback).action;
                ((DashboardComponent) state).handleAction(action);
                return Unit.INSTANCE;
            }
        }
    }
}
