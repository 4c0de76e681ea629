/*
 * Serves as the assign callback: it takes the slot id from a DateTime state with a selected time,
 * then either sets Error or sets Loading and launches the slot assignment in the view model's
 * scope.
 */
package syritro.datetime

import androidx.lifecycle.viewModelScope
import app.syritro.order.DateTimeState
import syritro.orders.ui.AssignTimeSlotAction
import syritro.orders.ui.DateTimeViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClickFunctionAdapter(
    private val viewModel: DateTimeViewModel
) : () -> Unit {

    override fun invoke() {
        val currentState = viewModel.state.value
        val slotId = when (currentState) {
            is DateTimeState.DateTime -> currentState.selectedDateTime?.time?.slotId
            else -> null
        }

        // Without a selected slot there is nothing to assign, so show the error state
        if (slotId == null) {
            viewModel.state.update { DateTimeState.Error }
        } else {
            viewModel.state.update { DateTimeState.Loading }
            // The assignment runs in a coroutine, so invoke returns right after the state changes
            // to Loading.
            viewModel.viewModelScope.launch { AssignTimeSlotAction(viewModel, slotId).run() }
        }
    }
}
