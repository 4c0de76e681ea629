/*
 * Describes the transactions list's two row kinds: date headers and transaction entries. For each
 * kind it gives a view holder class with its layout resource, and it gives the model class that
 * goes with that holder.
 */
package my.beeline.hub.ui.b2b.detailz.transactions.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.DateHeaderViewHolder
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.DetailzTransactionViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DetailzTransactionViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each pair joins a view holder class to its layout resource. The date header comes first and
     * the transaction row second.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        Pair(DateHeaderViewHolder::class.java, R.layout.item_detailz_transaction_date),
        Pair(DetailzTransactionViewHolder::class.java, R.layout.item_detailz_transaction_item)
    )

    /**
     * Model classes are listed in the same order as their view holders in types.
     */
    override val models: Array<Class<out DisplayItem>> = arrayOf(
        DateHeaderViewHolder.DateModel::class.java,
        DetailzTransactionViewHolder.DetailzTransactionModel::class.java
    )
}
