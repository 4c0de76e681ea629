/*
 * Sealed arrival states of an order; Created and OnTheWay carry optional date and time strings.
 */
package app.syritro.order

sealed class OrderArrivalState{
    data object ActiveOrder: OrderArrivalState()

    data class Created(
        val comingDate : String?,
        val comingTime : String?,
        val changeDateAvailable: Boolean,
    ): OrderArrivalState()

    data object Empty: OrderArrivalState()

    data class OnTheWay(
        val comingDate : String?,
        val comingTime : String?,
        val photo : String? = null,
        val name : String?,
        val phone: String?
    ): OrderArrivalState()
}
