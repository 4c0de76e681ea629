/*
 * Hosts the transaction list fragment for one category and period. getIntent packs both values
 * into intent extras, and onCreate copies them into a new arguments Bundle on the fragment before
 * adding it.
 */
package my.beeline.hub.ui.b2b.detailz.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class B2BTransactionListActivity : BaseActivity2() {

    private val transactionsFragment: B2BTransactionListFragment = B2BTransactionListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("galravel"))
        // With no extras at all, PERIOD becomes 0L and CATEGORY_ID is stored as null.
        val transactionsBundle = Bundle().apply {
            putString("CATEGORY_ID", intent.extras?.getString("CATEGORY_ID"))
            putLong("PERIOD", intent.extras?.getLong("PERIOD") ?: 0L)
        }
        transactionsFragment.arguments = transactionsBundle
        addFragment(transactionsFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, categoryId: String?, period: Long): Intent =
            Intent(context, B2BTransactionListActivity::class.java)
                .putExtra("CATEGORY_ID", categoryId)
                .putExtra("PERIOD", period)
    }
}
