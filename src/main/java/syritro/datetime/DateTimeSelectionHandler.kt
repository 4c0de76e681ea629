/*
 * Serves as the selection callback: when the view model's state is DateTime, it replaces it with a
 * new DateTime that keeps the same dates and holds the picked value, and it ignores the pick in
 * any other state.
 */
package syritro.datetime

import app.syritro.order.DateTimeState
import app.syritro.order.SelectedDateTime
import syritro.orders.ui.DateTimeViewModel
import kotlinx.coroutines.flow.update

class DateTimeSelectionHandler(
    private val viewModel: DateTimeViewModel
) : (SelectedDateTime) -> Unit {

    override fun invoke(selectedDateTime: SelectedDateTime) {
        val currentState = viewModel.state.value

        if (currentState is DateTimeState.DateTime) {
            viewModel.state.update {
                DateTimeState.DateTime(
                    dates = currentState.dates,
                    selectedDateTime = selectedDateTime
                )
            }
        }
    }
}
