/*
 * Describes the price-plan usages screen for one balance category. Its screen name is the class's
 * fully qualified name, app.ui.actions.PricePlanUsagesRoute, and createIntent builds an explicit
 * intent for PricePlanUsagesActivity.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.usages.PricePlanUsagesActivity
import navigation4.Screen

class PricePlanUsagesRoute(balanceCategory: String) : Screen {
    val balanceCategoryId: String = balanceCategory

    override fun getScreenName(): String = PricePlanUsagesRoute::class.java.getName()

    override fun createIntent(context: Context): Intent {
        val companion = PricePlanUsagesActivity.Companion
        val balanceCategory = balanceCategoryId
        val intent = Intent(context, PricePlanUsagesActivity::class.java)
        // The activity is given the category id under the INTENT_BALANCE_CATEGORY_ID extra.
        intent.putExtra("INTENT_BALANCE_CATEGORY_ID", balanceCategory)
        return intent
    }
}
