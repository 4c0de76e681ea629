/*
 * Loads the date and time slots for a position and exposes them as DateTimeState; loadDateTime
 * stores position and useNewSlots, and AssignTimeSlotAction later reads them and writes to the
 * same state.
 */
package syritro.orders.ui

import androidx.lifecycle.viewModelScope
import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException
import my.beeline.hub.data.preferences.Preferences
import app.syritro.FixOrderDateTimeModel
import app.syritro.order.DateTimeSlots
import app.syritro.order.DateTimeState
import app.syritro.order.OrderDate
import app.syritro.order.OrderTime
import my.beeline.hub.ui.common.base.BaseViewModel
import app.screens3.ScreenNavigator
import app.simply.card.CardRepository
import repositories.ImsOrderRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow

class DateTimeViewModel(
    val preferences: Preferences,
    val dateTimeRepository: CardRepository,
    val timeSlotRepository: ImsOrderRepository,
    val eventTracker: ScreenNavigator
) : BaseViewModel() {

    /**
     * This is public and mutable so AssignTimeSlotAction can push OrderCreated or Error into it;
     * it starts as Loading.
     */
    val state = MutableStateFlow<DateTimeState>(DateTimeState.Loading)

    val stateFlow = state.asStateFlow()

    var position = 0

    var useNewSlots = true

    fun loadDateTime(position: Int, useNewSlots: Boolean) {
        this.position = position
        this.useNewSlots = useNewSlots
        // Set to Loading before the coroutine starts, so a reload shows progress before the fetch
        // finishes.
        state.update { DateTimeState.Loading }
        viewModelScope.launch {
            try {
                dateTimeRepository.api
                    .getDateTimes(position, useNewSlots)
                    .also { dateTimes -> state.update { dateTimes.dateTime() } }
            } catch (e: NoDateTimeSlotsAvailableException) {
                // This catch comes before the general one, so the no-slots case gets its own
                // TimeNotAvailable state.
                state.update { DateTimeState.TimeNotAvailable }
            } catch (e: Exception) {
                state.update { DateTimeState.OrderCreated(position.toString(), 2) }
            }
        }
    }

    /**
     * Keeps list order: each model becomes one DateTimeSlots whose time slots map to id/time
     * pairs, so two dates with three slots each give two entries of three OrderTime each; the
     * second argument is always null.
     */
    private fun List<FixOrderDateTimeModel>.dateTime() = DateTimeState.DateTime(
        dateTime = map { dateTime ->
            DateTimeSlots(
                date = OrderDate(
                    date = dateTime.date.date,
                ),
                time = dateTime.timeSlots.map {
                    OrderTime(
                        id = it.id,
                        time = it.timeSlot
                    )
                }
            )
        },
        null
    )

}
