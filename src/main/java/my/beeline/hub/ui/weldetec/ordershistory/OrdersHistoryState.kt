/*
 * Holds the order list, a loading flag and error text; by default orders is null, loading is false
 * and error is null.
 */
package my.beeline.hub.ui.weldetec.ordershistory

data class OrdersHistoryState(val orders: List<Order>? = null, val isLoading: Boolean = false, val error: String? = null)
