/*
 * Screen that opens B2BBalanceDetailsActivity through its intent factory and takes no arguments.
 */
package my.beeline.hub.navigation

import android.content.Context

import my.beeline.hub.ui.b2b.balance_details.B2BBalanceDetailsActivity

class B2BBalanceDetailsScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        B2BBalanceDetailsActivity.getIntent(context)

}
