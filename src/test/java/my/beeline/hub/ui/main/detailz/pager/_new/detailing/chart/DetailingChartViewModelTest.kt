/*
 * Checks that the chart view model turns a number coded as year times 1000 plus day of year into a
 * date, asks the repository for that day and category, and maps the answer into rows. The rows are
 * a summary row, a timestamp row and one row per transaction. The repository is a hand-written
 * fake that records each chart call and returns whatever response the test set last.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.chart

import android.os.Looper
import androidx.lifecycle.LiveData
import java.util.Calendar
import java.util.Date
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.ChartItem
import my.beeline.hub.data.models.details.DetailedChartResponse
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.PeriodResponse
import my.beeline.hub.data.models.details.TransactionDetailResponse
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailingChartViewModelTest {
    /**
     * Each getDetailsForChart call appends the date and category it received, in call order.
     */
    private val asked = mutableListOf<Pair<Date, String>>()
    /**
     * Set before each load; null makes the fake return no response at all.
     */
    private var response: DetailedChartResponse? = null
    private val repository = object : SubscriptionsRepository {
        override fun getDetailsForChart(date: Date, category: String): DetailedChartResponse? {
            asked += date to category
            return response
        }
        // error() throws IllegalStateException, so any call to these unused methods fails the test
        // at once.
        override fun getPeriods(account: String, subAccount: String): LiveData<Resource<PeriodResponse>> = error("not used")
        override fun getDetails(account: String, subAccount: String, startDate: String, endDate: String): LiveData<Resource<DetailedResponse>> = error("not used")
        override fun getDetail(account: String, subAccount: String): LiveData<Resource<TransactionDetailResponse>> = error("not used")
        override fun selectDetail(item: TransactionItem) = error("not used")
    }

    /**
     * Every load uses category "calls", and the main looper is idled so the posted list can be
     * read right after.
     */
    private fun load(viewModel: DetailingChartViewModel, date: Int) =
        viewModel.loadData(date, "calls").also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun dayOfYearIsLoadedAsSummaryTimestampAndRowsAndNothingGivesAnEmptyList() {
        val summary = ChartItem("2024-02-29", 120, "min", "2 h", "Calls", null, null)
        val row = TransactionItem(null, "Call", "to 7011", null, null, "2024-02-29T10:15:00", null, null)
        response = DetailedChartResponse(listOf(row), summary)
        val viewModel = DetailingChartViewModel(repository)

        // 2024060 means year 2024, day 60. With January's 31 days and leap-year February's 29
        // days, day 60 is February 29, as the next lines check.
        load(viewModel, 2024060)

        // single() also proves the view model asked the repository exactly once for this load.
        val day = Calendar.getInstance().apply { time = asked.single().first }
        assertEquals(listOf(2024, Calendar.FEBRUARY, 29), listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)))
        assertEquals("calls", asked.single().second)
        val items = viewModel.getDetailedChartResponse().value!!
        assertEquals(BundleInfoViewHolder.BundleInfoModel(summary), items[0])
        // The timestamp row shows the asked day as day.month.two-digit year, here 29.02.24.
        assertEquals(TimestampViewHolder.TimestampModel("29.02.24"), items[1])
        // Everything after the summary and timestamp rows is a transaction row, one per item in
        // the response.
        assertEquals(listOf("Call"), items.drop(2).map { (it as TransactionHistoryViewHolder.TransactionHistoryModel).title })

        // An answer with no rows and no summary yields an empty list, not a lone timestamp row.
        response = DetailedChartResponse(emptyList(), null)
        load(viewModel, 2024061)
        assertEquals(emptyList<Any>(), viewModel.getDetailedChartResponse().value)
        // A missing answer also yields an empty list, replacing the rows from the first load.
        response = null
        load(viewModel, 2024062)
        assertEquals(emptyList<Any>(), viewModel.getDetailedChartResponse().value)
    }
}
