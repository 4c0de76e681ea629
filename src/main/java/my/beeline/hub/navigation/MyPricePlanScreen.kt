/*
 * Opens MyPricePlanActivity, passing the optional flags value (null by default) straight to its
 * intent factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanActivity

class MyPricePlanScreen(
    val flags: Int? = null
): Screen() {
    override fun getActivityIntent(context: Context) =
        MyPricePlanActivity.getIntent(context, flags)
}
