/*
 * Assigns the chosen time slot at the view model's stored position and sets the shared state to
 * OrderCreated with the returned order id, then logs an event whose name follows useNewSlots; any
 * exception sets Error instead.
 */
package syritro.orders.ui

import app.analytics8.Event
import app.syritro.order.DateTimeState
import kotlinx.coroutines.flow.update

class AssignTimeSlotAction(
    private val viewModel: DateTimeViewModel,
    private val timeSlotId: Int?
) {

    suspend fun run() {
        try {
            // A null timeSlotId makes !! throw here, which ends in the Error state.
            val order = viewModel.timeSlotRepository.api.assignTimeSlot(
                position = viewModel.position,
                timeSlot = timeSlotId!!,
            )
            viewModel.state.update { DateTimeState.OrderCreated(order.id.toString()) }
            val eventName = if (viewModel.useNewSlots) {
                "FIX_DIAGNOSTICS_TIMESLOT_NEW"
            } else {
                "FIX_DIAGNOSTICS_TIMESLOT_OLD"
            }
            viewModel.eventTracker.logEvent(
                Event(
                    eventName, mapOf(viewModel.preferences.subAccount to null)
                )
            )
        } catch (e: Exception) {
            viewModel.state.update { DateTimeState.Error }
        }
    }

}
