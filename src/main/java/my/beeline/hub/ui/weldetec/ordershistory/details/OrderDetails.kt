/*
 * Fetched details of one order; both fields may be null.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

data class OrderDetails(
    val topText: String? = null,
    val contactNumber: String? = null,
)
