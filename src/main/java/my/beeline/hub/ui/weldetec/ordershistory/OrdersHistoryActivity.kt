package my.beeline.hub.ui.weldetec.ordershistory

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

/**
 * Hosts the orders history list under a localized title.
 */
class OrdersHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = localizationManager.localize("dashboard.topaction.fixed.myorders")

        addFragment(OrdersHistoryFragment(), savedInstanceState)
    }
}
