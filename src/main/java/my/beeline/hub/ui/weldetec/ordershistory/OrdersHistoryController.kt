/*
 * Callbacks a screen raises when an order is tapped or a reload is requested.
 */
package my.beeline.hub.ui.weldetec.ordershistory

interface OrdersHistoryController {
    fun onOrderClicked(order: Order)

    fun onReload()
}
