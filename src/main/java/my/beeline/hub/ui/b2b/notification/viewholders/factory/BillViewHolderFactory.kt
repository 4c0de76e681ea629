/*
 * Lists the two bill row holders with their layout resources, and the two model classes they
 * display, for the base factory to use.
 */
package my.beeline.hub.ui.b2b.notification.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.b2b.notification.viewholders.BillItemViewHolder
import my.beeline.hub.ui.b2b.notification.viewholders.BillSummaryViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BillViewHolderFactory: BaseDisplayViewHolderFactory()
{
    /**
     * Custom getter, so a new array is built on each read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            BillItemViewHolder::class.java to R.layout.item_bill,
            BillSummaryViewHolder::class.java to R.layout.item_bill_summary
        )

    /**
     * Model classes are listed in the same order as their holders in types.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            BillItemViewHolder.BillItemModel::class.java,
            BillSummaryViewHolder.BillSummaryModel::class.java
        )
}
