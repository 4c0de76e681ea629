/*
 * Lists the row kinds for the internet detail page, the widest of these detail factories with
 * eight view holder classes. It combines the bundle info and chart rows of the call and SMS pages
 * with the transaction group row of the finance page. These sit alongside the shared date filter,
 * toggle, history, timestamp and empty-data rows. In types, each view holder class is paired with
 * its layout resource ID. In models, the model classes follow in the same order, each nested in
 * the view holder at that position.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoChartViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.DateFilterViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.EmptyDataViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.ToggleViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionGroupViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder

@StabilityInferred(parameters = 1)
class InternetDetailedPageItemViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * A new array is built on every read. Each entry here has its nested model listed at the same
     * position in models, so an added or removed row kind is mirrored there.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            DateFilterViewHolder::class.java to R.layout.item_date_filter,
            BundleInfoViewHolder::class.java to R.layout.item_bundle_info,
            BundleInfoChartViewHolder::class.java to R.layout.item_bundle_info_chart,
            ToggleViewHolder::class.java to R.layout.item_toggle,
            TransactionGroupViewHolder::class.java to R.layout.item_transaction_history_group,
            TransactionHistoryViewHolder::class.java to R.layout.item_transaction_history,
            TimestampViewHolder::class.java to R.layout.item_timestamp,
            EmptyDataViewHolder::class.java to R.layout.item_empty_data
        )
    }

    /**
     * There are eight entries, matching the eight pairs in types.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            DateFilterViewHolder.DateFilterModel::class.java,
            BundleInfoViewHolder.BundleInfoModel::class.java,
            BundleInfoChartViewHolder.BundleInfoChartModel::class.java,
            ToggleViewHolder.ToggleModel::class.java,
            TransactionGroupViewHolder.TransactionGroupModel::class.java,
            TransactionHistoryViewHolder.TransactionHistoryModel::class.java,
            TimestampViewHolder.TimestampModel::class.java,
            EmptyDataViewHolder.EmptyDataModel::class.java,
        )
    }
}
