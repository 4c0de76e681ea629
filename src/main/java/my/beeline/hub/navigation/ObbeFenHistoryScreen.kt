/*
 * Opens OrdersHistoryActivity through its intent factory. The screen holds no fields and passes
 * only the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.ordershistory.OrdersHistoryActivity

class ObbeFenHistoryScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return OrdersHistoryActivity.getIntent(context)
    }
}
