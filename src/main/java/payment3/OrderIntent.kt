/*
 * Screen that opens OrderActivity for one order, sending EXTRA_TYPE TYPE_ORDER_INFO and the order
 * id under "orderId".
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class OrderIntent(val orderId: String) : Screen {

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val TYPE_ORDER_INFO = "TYPE_ORDER_INFO"
        private const val ORDER_ID = "orderId"
    }

    override fun getScreenName(): String =
        OrderIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.order.OrderActivity"
            )
            putExtra(EXTRA_TYPE, TYPE_ORDER_INFO)
            // orderId is non-null, so unlike the optional extras in the other screens this one
            // always holds a string, though it may be empty.
            putExtra(ORDER_ID, orderId)
        }
    }
}
