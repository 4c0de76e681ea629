/*
 * Tells the DisplayAdapter which rows the detailing chart list can show. It pairs three view
 * holder classes with their layouts and lists their three model classes. Both arrays are rebuilt
 * on every read.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.chart

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder

class DetailingChartViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each view holder class is paired with the layout resource it binds: bundle info, transaction
     * history and timestamp.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        BundleInfoViewHolder::class.java to R.layout.item_bundle_info,
        TransactionHistoryViewHolder::class.java to R.layout.item_transaction_history,
        TimestampViewHolder::class.java to R.layout.item_timestamp
    )

    /**
     * These model classes belong to the view holders above and are listed in the same order as
     * types.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        BundleInfoViewHolder.BundleInfoModel::class.java,
        TransactionHistoryViewHolder.TransactionHistoryModel::class.java,
        TimestampViewHolder.TimestampModel::class.java
    )
}
