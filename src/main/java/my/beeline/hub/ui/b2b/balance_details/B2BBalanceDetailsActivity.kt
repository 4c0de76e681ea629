/*
 * Shows the B2B balance details screen by hosting B2BBalanceDetailsFragment under a toolbar titled
 * with the localized string for the key "ldetails_offer".
 */
package my.beeline.hub.ui.b2b.balance_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.b2b.balance_details.B2BBalanceDetailsFragment

class B2BBalanceDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("ldetails_offer"))
        addFragment(B2BBalanceDetailsFragment(), savedInstanceState)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen takes nothing from its caller.
         */
        fun getIntent(context: Context): Intent = Intent(context, B2BBalanceDetailsActivity::class.java)
    }
}
