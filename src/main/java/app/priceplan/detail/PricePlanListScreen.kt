/*
 * Describes the price plan list as a navigation screen: the intent opens PricePlanListActivity
 * with the optional category id under "s_category_id" and the optional bundle under "params", and
 * the screen name is this class's fully qualified name.
 */
package app.priceplan.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity
import navigation4.Screen

internal class PricePlanListScreen(
    val params: Bundle? = null, val categoryId: String? = null
) : Screen {

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, PricePlanListActivity::class.java)
        intent.putExtra("s_category_id", categoryId)
        intent.putExtra("params", params)
        return intent
    }

    override fun getScreenName(): String {
        return PricePlanListScreen::class.java.name
    }
}
