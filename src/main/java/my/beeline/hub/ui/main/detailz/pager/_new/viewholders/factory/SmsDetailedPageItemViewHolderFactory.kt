/*
 * Lists the row kinds for the SMS detail page: date filter, bundle info with its chart, toggle,
 * transaction history, timestamp and empty-data rows. In types, each view holder class is paired
 * with its layout resource ID. In models, the model classes follow in matching order, each nested
 * in the view holder at the same position. The contents are identical to the call page factory's
 * lists; only the class differs.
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
class SmsDetailedPageItemViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * This array is built fresh on each read. The layout IDs here are the same ones the call page
     * lists, and most of them appear in the finance and internet factories too, so editing one of
     * these layouts changes that row on every page that lists it.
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
     * There are seven model classes, one per view holder pair in types.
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
