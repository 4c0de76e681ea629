/*
 * Opens PricePlanListActivity by calling its intent factory with the context alone.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity

class OffersScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        PricePlanListActivity.getIntent(context)
}
