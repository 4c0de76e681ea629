/*
 * Opens the transfers screen. The companion's getIntent builds a plain intent with no extras, and
 * onCreate sets the transfers title and adds a TransfersFragment through the base class's
 * addFragment.
 */
package my.beeline.hub.ui.beeline_pay_services.transfers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import app.transfers.TransfersFragment

class TransfersActivity : BaseActivity() {

    private val transfersFragment = TransfersFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.service_title_transfers_new))
        addFragment(transfersFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TransfersActivity::class.java)

        const val defaultCode = 0
    }
}
