/*
 * A time slot: a numeric slot id paired with its display text.
 */
package app.syritro.order

data class OrderTime(
    val slotId : Int,
    val timeSlot : String
)
