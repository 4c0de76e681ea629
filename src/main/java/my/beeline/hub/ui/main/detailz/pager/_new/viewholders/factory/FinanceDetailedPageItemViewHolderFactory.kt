/*
 * Lists the row kinds for the finance detail page. In types, each view holder class is paired with
 * its layout resource ID, and models gives the matching model classes in the same order. Unlike
 * the call, SMS and internet pages, it carries no bundle info or chart rows. Instead it has an
 * incoming/outgoing balance row, and it shares the transaction group row with the internet page.
 * Both arrays are created anew on each property read, so the factory holds no state of its own.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.DateFilterViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.EmptyDataViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.IncomingOutgoingBalanceViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.ToggleViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionGroupViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder

@StabilityInferred(parameters = 1)
class FinanceDetailedPageItemViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Transaction group and transaction history rows use separate layouts,
     * item_transaction_history_group and item_transaction_history. A group header and its entries
     * are therefore registered as distinct row kinds.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            DateFilterViewHolder::class.java to R.layout.item_date_filter,
            IncomingOutgoingBalanceViewHolder::class.java to R.layout.item_incoming_outgoing_balance,
            ToggleViewHolder::class.java to R.layout.item_toggle,
            TransactionGroupViewHolder::class.java to R.layout.item_transaction_history_group,
            TransactionHistoryViewHolder::class.java to R.layout.item_transaction_history,
            TimestampViewHolder::class.java to R.layout.item_timestamp,
            EmptyDataViewHolder::class.java to R.layout.item_empty_data
        )
    }

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            DateFilterViewHolder.DateFilterModel::class.java,
            IncomingOutgoingBalanceViewHolder.IncomingOutgoingBalanceModel::class.java,
            ToggleViewHolder.ToggleModel::class.java,
            TransactionGroupViewHolder.TransactionGroupModel::class.java,
            TransactionHistoryViewHolder.TransactionHistoryModel::class.java,
            TimestampViewHolder.TimestampModel::class.java,
            EmptyDataViewHolder.EmptyDataModel::class.java
        )
    }
}
