/*
 * Renders one time item per slot for a single date. Each item is marked only when the current
 * selection's date equals this date, and a tap reports the date paired with the tapped slot.
 */
package syritro.datetime

import androidx.compose.runtime.Composable
import app.syritro.order.OrderDate
import app.syritro.order.OrderTime
import app.syritro.order.SelectedDateTime

@Composable
fun TimeSlotList(
    timeSlots: ArrayList<OrderTime>,
    selectedDateTime: SelectedDateTime?,
    date: OrderDate,
    onTimeSlotSelected: (SelectedDateTime) -> Unit,
) {
    timeSlots.forEach { time ->
        SyriTroOrderTimeItem(
            selection = selectedDateTime?.date?.takeIf { it == date }?.let {
                selectedDateTime.time
            },
            timeSlot = time,
            onTimeSelected = {
                onTimeSlotSelected(SelectedDateTime(date, it))
            }
        )
    }
}
