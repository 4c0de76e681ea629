/*
 * Details screen state: the order is set at creation, and the details arrive after a successful
 * load.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

import my.beeline.hub.ui.weldetec.ordershistory.Order

data class OrderDetailsState(
    val orderDetails: OrderDetails? = null,
    val order: Order? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
)
