/*
 * Reload callback, implemented by OrderDetailsViewModel to restart its details fetch.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

interface OrderDetailsListener {

    fun onReload()
}
