/*
 * Opens the finance detail page fragment under a toolbar titled from a string resource; callers
 * build the launch intent through the companion factory.
 */
package my.beeline.hub.ui.main.detailz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.main.detailz.pager._new.FinanceDetailedPageFragment as DetailsFragment
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class DetailsActivity : BaseActivity2() {

    companion object {
        /** Starts this activity; it takes no extras. */
        fun createIntent(context: Context): Intent = Intent(context, DetailsActivity::class.java)
    }

    private val preferences: Preferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.toolbar_transaction_title))
        // A new fragment instance is built on every onCreate; addFragment is given
        // savedInstanceState to decide how to attach it.
        addFragment(DetailsFragment(), savedInstanceState)
    }
}
