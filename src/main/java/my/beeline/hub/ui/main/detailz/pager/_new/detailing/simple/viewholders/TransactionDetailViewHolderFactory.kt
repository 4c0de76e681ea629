/*
 * Registers the single transaction detail row with the shared holder factory: its holder class,
 * the layout it inflates and the model class it displays.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.viewholders

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TransactionDetailViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Computed on each access; pairs TransactionDetailItemViewHolder with item_transaction_detail.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            TransactionDetailItemViewHolder::class.java to R.layout.item_transaction_detail,
        )

    /**
     * Lists the one model class this factory accepts.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            TransactionDetailItemViewHolder.TransactionDetailItemModel::class.java,
        )

}
