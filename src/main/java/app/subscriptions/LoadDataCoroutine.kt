/*
 * Builds the chart screen's display list. It decodes the packed date into the view model's
 * calendar, then fetches details for that day and category from the repository. The list holds a
 * chart row from the summary, then a timestamp header and the mapped transactions. The finished
 * list and a SUCCESS event are posted to the view model, and postValue allows calling from a
 * background thread.
 */
package app.subscriptions

import my.beeline.hub.utils.Event
import app.ui.adapters.ChartViewHolder
import app.ui.adapters.TimestampViewHolder
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.TransactionItem
import transaction.mapping.TransactionItemMapper.mapTransactionItem
import app.display.DisplayItem
import java.util.Calendar

class LoadDataCoroutine(private val mDate: Int, private val viewModel: SubscriptionsViewModel, private val category: String) {
    fun invoke() {
        // mDate holds the year in its thousands and the day of the year in the remainder
        val year = mDate.div(1000)
        // For example, 12345 gives year 12 and day 345.
        val dayOfYear = mDate.rem(1000)
        // The shared calendar is changed in place, so fields other than year and day keep their
        // earlier values.
        val calendar = viewModel.calendar
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear)

        val detailsForChart = viewModel.repository.getDetailsForChart(calendar.time, category)

        val items = mutableListOf<DisplayItem>()
        // With no summary, no chart row is added.
        detailsForChart?.summary?.let { summary ->
            items.add(ChartViewHolder.ChartModel(summary))
        }
        detailsForChart?.transactions?.let { transactions: List<TransactionItem> ->
            val list = transactions.map {
                mapTransactionItem(it, localDateFormat = viewModel.dateFormat)
            }
            // An empty transaction list adds neither a header nor any rows.
            if (list.isNotEmpty()) {
                // Only the first transaction's dateTime is used for the header, and a null
                // dateTime becomes an empty string.
                items.add(TimestampViewHolder.TimestampModel(list.first().dateTime ?: ""))
                items.addAll(list)
            }
        }
        viewModel.mutableItems.postValue(items)
        viewModel.loadingStatus.postValue(Event(Status.SUCCESS))

        viewModel.loadingStatus.postValue(Event(Status.SUCCESS))
    }
}
