/*
 * Gets the order info intent from SelfServiceFacade by order id. The result is nullable, so
 * callers must handle a missing intent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.dynamic_feature.SelfServiceFacade

class OrderInfoScreen(
    private val orderId: String
) : Screen() {

    override fun getActivityIntent(context: Context): Intent? =
        SelfServiceFacade.getOrderInfoIntent(orderId)
}
