/*
 * Sealed states for the order date and time step, from loading to a created order.
 */
package app.syritro.order

sealed class DateTimeState{
    data object Loading :DateTimeState()
    data object Error:DateTimeState()
    data class DateTime(
        val dates : ArrayList<OrderDate>,
        val selectedDateTime: SelectedDateTime?,
    ) : DateTimeState()
    data object TimeNotAvailable:DateTimeState()
    /**
     * Both flags default to false; only the order id is required.
     */
    data class OrderCreated(
        val orderId: String,
        val isGiftTrafficAccepted: Boolean = false,
        val isCreatedWithoutTimeSlot: Boolean = false
    ) : DateTimeState()
}
