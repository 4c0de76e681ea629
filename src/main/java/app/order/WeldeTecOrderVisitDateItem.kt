/*
 * Groups one date's time slots, keeping display strings next to the date key.
 */
package app.order

data class WeldeTecOrderVisitDateItem(
    val dateKey: String,
    val dateDisplay: String,
    val dayOfWeek: String,
    val timeSlots: List<TimeSlot>,
) {
    data class TimeSlot(
        val id: Int,
        val slotId: Int,
        val name: String,
    )
}
