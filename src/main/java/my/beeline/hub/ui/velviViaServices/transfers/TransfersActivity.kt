/*
 * Shows the transfers screen: onCreate titles the toolbar with home_transfers and hands a
 * TransfersFragment to the base activity's addFragment.
 */
package my.beeline.hub.ui.velviViaServices.transfers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.transfers.TransfersFragment
import app.ui.base.BaseActivity2
import my.beeline.hub.R

class TransfersActivity: BaseActivity2() {

    private val transfersFragment = TransfersFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.home_transfers))
        addFragment(transfersFragment, savedInstanceState)
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so nothing reaches the fragment from the
         * launcher.
         */
        fun createIntent(context: Context): Intent = Intent(context, TransfersActivity::class.java)
    }
}
