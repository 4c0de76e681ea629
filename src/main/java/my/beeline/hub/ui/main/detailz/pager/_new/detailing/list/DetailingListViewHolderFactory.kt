/*
 * Tells the shared display adapter which view holder and layout to use for the two kinds of item
 * in the detailing list: transaction history rows and timestamp headers. Both arrays list these
 * kinds in the same order.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.list

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder

class DetailingListViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Each view holder class is paired with the layout it binds. The getter builds a new array on
     * every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            TransactionHistoryViewHolder::class.java to R.layout.item_transaction_history,
            TimestampViewHolder::class.java to R.layout.item_timestamp
        )
    }

    /**
     * These are the item classes the factory handles. Any other DisplayItem type is not listed
     * here.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            TransactionHistoryViewHolder.TransactionHistoryModel::class.java,
            TimestampViewHolder.TimestampModel::class.java
        )
    }
}
