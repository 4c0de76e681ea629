package app.di30

import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand

/**
 * The [DialogFactory] the SEB screens take from Koin: each call builds the order URL from the
 * given pairs (e.g. "action" to "SEB_CREATE_INVITE", "extraAccount" to the number) and wraps it in
 * an [OrderDialogCommand], which opens the built [OrderDialogActivity] on that URL. Keys and values
 * are written as text; a pair whose value is null is left out of the URL.
 */
class OrderDialogFactory : DialogFactory {

    override fun createDialog(vararg pairs: Pair<*, *>): OrderDialogCommand {
        val params = pairs.map { (key, value) -> key.toString() to value?.toString() }.toTypedArray()
        return OrderDialogCommand(OrderDialogActivity.createDialogAction(ORDER_URL, *params))
    }

    private companion object {
        /** The order address the built order dialog creates orders for. */
        const val ORDER_URL = "https://orders.example/createOrder"
    }
}
