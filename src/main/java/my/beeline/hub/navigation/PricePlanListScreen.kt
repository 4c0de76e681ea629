/*
 * Opens the price plan list with an optional category id and an optional Bundle of parameters.
 * Both default to null and are forwarded to the list activity's factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.os.Bundle
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity

class PricePlanListScreen(
    val categoryId: String? = null,
    val params: Bundle? = null
) : Screen() {

    override fun getActivityIntent(context: Context) =
        PricePlanListActivity.getIntent(context, categoryId, params)
}
