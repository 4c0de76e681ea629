/*
 * Navigation screen that opens FuturePricePlanActivity through an explicit intent and reports its
 * own fully qualified class name as its screen name.
 */
package app.dashboard.feeservices

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.offers.priceplan.future.FuturePricePlanActivity
import navigation4.Screen

class FuturePricePlanScreen : Screen {
    override fun createIntent(context: Context) =
        Intent(context, FuturePricePlanActivity::class.java)

    override fun getScreenName(): String = FuturePricePlanScreen::class.java.name
}
