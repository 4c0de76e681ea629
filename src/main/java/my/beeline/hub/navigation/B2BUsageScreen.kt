/*
 * Screen that opens PricePlanB2BUsagesActivity for the balance category given at construction.
 */
package my.beeline.hub.navigation

import android.content.Context

import my.beeline.hub.ui.b2b.usages.PricePlanB2BUsagesActivity

class B2BUsageScreen(
    val balanceCategory: String,
) : Screen() {

    override fun getActivityIntent(context: Context) =
        PricePlanB2BUsagesActivity.getIntent(context, balanceCategory)

}
