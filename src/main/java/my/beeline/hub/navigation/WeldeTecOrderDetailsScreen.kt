/*
 * Opens OrderDetailsActivity for a single Order and hands it over unchanged.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.ordershistory.Order
import my.beeline.hub.ui.weldetec.ordershistory.details.OrderDetailsActivity

class WeldeTecOrderDetailsScreen(
    val order: Order
) : Screen() {

    /**
     * The order is fixed when the screen is built, so only the context changes between calls.
     */
    override fun getActivityIntent(context: Context): Intent {
        return OrderDetailsActivity.getIntent(context, order)
    }
}
