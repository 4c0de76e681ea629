/*
 * Opens DetailingListActivity with a list of DisplayItem rows, handed unchanged to its intent
 * factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.detailz.pager._new.detailing.list.DetailingListActivity

/**
 * transactions may be null, and null is passed on as it is to DetailingListActivity.getIntent.
 */
class DetailedTransactionListScreen(
    val transactions: List<DisplayItem>?
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return DetailingListActivity.getIntent(context, transactions)
    }
}
