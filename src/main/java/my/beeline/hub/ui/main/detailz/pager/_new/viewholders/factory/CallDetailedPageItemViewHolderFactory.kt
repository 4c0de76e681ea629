/*
 * Lists the row kinds for the call detail page: date filter, bundle info and its chart, a toggle,
 * transaction history entries, a timestamp and an empty-data placeholder. In types, each view
 * holder class is paired with its layout resource ID. In models, the matching model classes
 * appear, each nested in the view holder at the same position. Both arrays are built anew on every
 * read and overridden from BaseDisplayViewHolderFactory. The set is the same as the SMS page
 * factory's, entry for entry.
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
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder

@StabilityInferred(parameters = 1)
class CallDetailedPageItemViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * There are seven pairs. Unlike the finance and internet pages, no transaction group row is
     * listed, so this page registers no item_transaction_history_group layout.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            DateFilterViewHolder::class.java to R.layout.item_date_filter,
            BundleInfoViewHolder::class.java to R.layout.item_bundle_info,
            BundleInfoChartViewHolder::class.java to R.layout.item_bundle_info_chart,
            ToggleViewHolder::class.java to R.layout.item_toggle,
            TransactionHistoryViewHolder::class.java to R.layout.item_transaction_history,
            TimestampViewHolder::class.java to R.layout.item_timestamp,
            EmptyDataViewHolder::class.java to R.layout.item_empty_data
        )
    }

    /**
     * Order follows types, with one model per view holder.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            DateFilterViewHolder.DateFilterModel::class.java,
            BundleInfoViewHolder.BundleInfoModel::class.java,
            BundleInfoChartViewHolder.BundleInfoChartModel::class.java,
            ToggleViewHolder.ToggleModel::class.java,
            TransactionHistoryViewHolder.TransactionHistoryModel::class.java,
            TimestampViewHolder.TimestampModel::class.java,
            EmptyDataViewHolder.EmptyDataModel::class.java,
        )
    }
}
