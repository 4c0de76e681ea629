/*
 * Shows OrdersHistoryFragment with a localized activity title.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class OrdersHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigns the Activity title property directly rather than calling setToolbarTitle.
        title = localizationManager.localize("dashboard.topaction.fixed.myorders")

        addFragment(OrdersHistoryFragment(), savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, OrdersHistoryActivity::class.java)
    }
}
