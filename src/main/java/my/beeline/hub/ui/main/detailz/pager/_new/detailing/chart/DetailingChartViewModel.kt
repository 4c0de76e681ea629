/*
 * Loads chart details for one day and category from the subscriptions repository and exposes them
 * as a list of display items. loadData posts a loading status, then in a coroutine sets the shared
 * calendar from the encoded date, fetches the response and builds the list. The list has an
 * optional summary entry first. If there are transactions, a timestamp header taken from the first
 * one comes next, followed by all the mapped transactions. Observers read the list through
 * getDetailedChartResponse and the status through the inherited loadingStatus.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers.TransactionHistoryModelMapper
import my.beeline.hub.utils.Event

class DetailingChartViewModel(private val repository: SubscriptionsRepository) : BaseViewModel() {
    /**
     * The mapper uses this to format each transaction's date.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yy")
    /**
     * One calendar is reused by every loadData call. Only YEAR and DAY_OF_YEAR are set, so the
     * time of day stays as it was when the view model was created.
     */
    private val calendar = Calendar.getInstance()
    private val mutableItems = MutableLiveData<List<DisplayItem>>()
    private val items: LiveData<List<DisplayItem>> = mutableItems

    fun getDetailedChartResponse(): LiveData<List<DisplayItem>> {
        return items
    }

    fun loadData(date: Int, category: String) {
        loadingStatus.postValue(Event(Status.LOADING))
        viewModelScope.launch {
            // date is encoded as year * 1000 + day of year
            calendar.set(Calendar.YEAR, (date / 1000))
            // For example, 5123 gives year 5 and day 123.
            calendar.set(Calendar.DAY_OF_YEAR, (date % 1000))
            val time = calendar.time
            // The response may be null. In that case neither block below adds anything, and an
            // empty list is still posted with a success status.
            val response = repository.getDetailsForChart(time, category)
            val displayItems = mutableListOf<DisplayItem>()
            response?.summary?.let { displayItems.add(BundleInfoViewHolder.BundleInfoModel(it)) }
            response?.transactions?.map { with(TransactionHistoryModelMapper) { it.mapToTransactionHistoryModel(dateFormat) } }?.let {
                if (it.isNotEmpty()) {
                    // The header shows the first mapped transaction's dateTime, or an empty string
                    // if it has none.
                    displayItems.add(TimestampViewHolder.TimestampModel(it.first().dateTime ?: ""))
                    displayItems.addAll(it)
                }
            }
            mutableItems.postValue(displayItems)
            loadingStatus.postValue(Event(Status.SUCCESS))
            loadingStatus.postValue(Event(Status.SUCCESS))
        }
    }
}
