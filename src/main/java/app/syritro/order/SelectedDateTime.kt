/*
 * Pairs one chosen date with one chosen time slot.
 */
package app.syritro.order

data class SelectedDateTime(
    val date: OrderDate,
    val time: OrderTime
)
