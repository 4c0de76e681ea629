/*
 * Tests B2BTransactionListViewModel with a repository fake that records each getPostpaidDetails
 * call and returns a LiveData that never emits, so responses are fed in through
 * handleB2BDetailsResponse. One test checks the request built from preferences and the period. It
 * also checks how four transactions become rows: a DateModel header before each day's rows, and a
 * blank header for the undated one. The other test sets a category and hide-empty, expecting a
 * second request and only the non-zero INTERNET rows.
 */
package my.beeline.hub.ui.b2b.detailz.transactions

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.dashboard.Value2
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.data.models.details.PostpaidPeriodResponse
import my.beeline.hub.data.models.details.PostpaidTransaction
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.DateHeaderViewHolder.DateModel
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.DetailzTransactionViewHolder.DetailzTransactionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class B2BTransactionListViewModelTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    /**
     * Each entry holds force, account, subaccount and period, in call order.
     */
    private val requests = mutableListOf<List<Any>>()
    private val repository = object : B2BDetailsRepository {
        // This LiveData never gets a value, so nothing arrives from the repository by itself.
        override fun getPostpaidDetails(force: Boolean, account: String, subaccount: String, period: Long): LiveData<Resource<PostpaidDetailsResponse?>> =
            MutableLiveData<Resource<PostpaidDetailsResponse?>>().also { requests += listOf(force, account, subaccount, period) }

        override fun getPostpaidDetailsPeriod(account: String, subaccount: String): LiveData<Resource<PostpaidPeriodResponse?>> = error("not used")
    }
    private val viewModel = B2BTransactionListViewModel(repository, preferences)

    private val day1 = Date(1_700_000_000_000)
    /**
     * 86,400,000 ms is one day, so day2 falls a day after day1.
     */
    private val day2 = Date(1_700_000_000_000 + 86_400_000)
    /**
     * The price text is built from the amount, so 10.0 becomes "10.0 ₸"; the description always
     * reads "1 MB".
     */
    private fun transaction(category: String, date: Date?, amount: Double) =
        PostpaidTransaction(category, null, "icon", date, "title $category", Value2(null, null, "1 MB", null), Value2(amount, "KZT", "$amount ₸", null))
    /**
     * Two transactions on day1 (one of them zero), a zero one on day2 and an undated one; the
     * hide-empty test relies on the zero amounts.
     */
    private val response = PostpaidDetailsResponse(
        null, null,
        listOf(
            transaction("INTERNET", day1, 10.0),
            transaction("LOCAL_CALLS", day1, 0.0),
            transaction("INTERNET", day2, 0.0),
            transaction("INTERNET", null, 5.0),
        ),
    )

    /**
     * Idles the main looper first, so values posted rather than set are visible.
     */
    private fun <T> LiveData<T>.now(): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun aPeriodIsLoadedForTheSubAccountAndGroupedUnderOneHeaderADay() {
        preferences.phoneNumber = "7011234567"
        preferences.subAccount = "7017654321"
        // resourceB2BDetails gets an observer before init so it is active while init runs.
        viewModel.resourceB2BDetails.observeForever {}

        viewModel.init(1700000000L, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The response is passed in directly, as the repository's LiveData never emits.
        viewModel.handleB2BDetailsResponse(response)

        // force is false, and account and subaccount come from phoneNumber and subAccount in
        // preferences.
        assertEquals(listOf(listOf(false, "7011234567", "7017654321", 1700000000L)), requests)
        val items = viewModel.showTransactions.now()!!
        // Seven items: header, two day1 rows, header, the day2 row, header, the undated row.
        assertEquals(
            listOf(DateModel::class, DetailzTransactionModel::class, DetailzTransactionModel::class, DateModel::class, DetailzTransactionModel::class, DateModel::class, DetailzTransactionModel::class),
            items.map { it::class },
        )
        // The undated transaction gets a header with an empty title.
        assertEquals(DateModel(""), items[5])
        val first = items[1] as DetailzTransactionModel
        // time is the transaction date as HH:mm in the default zone, price is the amount's text
        // and categoryId is the category.
        assertEquals(listOf(SimpleDateFormat("HH:mm").format(day1), "title INTERNET", "1 MB", "10.0 ₸", "INTERNET"), listOf(first.time, first.title, first.description, first.price, first.categoryId))
        // Without a category, requestContactPermission fires; the second test, which sets one,
        // sees it stay null.
        assertEquals(Unit, viewModel.requestContactPermission.now())
        assertEquals(true, viewModel.hideButtonVisibility.now())
    }

    @Test
    fun aCategoryFilterAndHidingEmptyRowsRefetchAndKeepTheHideButton() {
        viewModel.resourceB2BDetails.observeForever {}
        // The second argument to init sets INTERNET as the category.
        viewModel.init(1L, "INTERNET")
        shadowOf(Looper.getMainLooper()).idle()
        // Switching hide-empty on makes another request, so two are logged.
        viewModel.setHideEmpty(true)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.handleB2BDetailsResponse(response)

        assertEquals(2, requests.size)
        val rows = viewModel.showTransactions.now()!!.filterIsInstance<DetailzTransactionModel>()
        // The zero-amount rows are gone, leaving the day1 and undated INTERNET rows in order.
        assertEquals(listOf("10.0 ₸", "5.0 ₸"), rows.map { it.price })
        assertNull(viewModel.requestContactPermission.now())
        // The hide button stays visible with hide-empty on.
        assertEquals(true, viewModel.hideButtonVisibility.now())
    }
}
