/*
 * Passes the transaction list through a static companion field instead of the intent: getIntent
 * stores the list, and onCreate hands it to the list fragment before adding it.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.common.adapter.DisplayItem

class DetailingListActivity : BaseActivity() {

    private val listFragment = DetailingListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.localize("galravel"))
        // When detailItems is null the fragment keeps its own transactionEntries value.
        detailItems?.let {
            listFragment.transactionEntries = it
        }
        addFragment(listFragment, savedInstanceState)
    }

    companion object {

        /**
         * Holds whatever list the most recent getIntent call stored and is not cleared here.
         */
        var detailItems: List<DisplayItem>? = null

        fun getIntent(context: Context, transactions: List<DisplayItem>?): Intent {
            detailItems = transactions
            return Intent(context, DetailingListActivity::class.java)
        }
    }
}
