/*
 * Checks the detailing page view model against a repository built as a dynamic proxy. The view
 * model loads the billing periods and requests details for the first period. It then splits the
 * returned transactions into a calls page and an SMS page, and asks again for another range once a
 * different period is picked and the data refreshed. Every getDetails call records its date range,
 * so the test can tell which ranges were requested and in what order.
 */
package my.beeline.hub.ui.main.detailz.pager._new

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.Period
import my.beeline.hub.data.models.details.PeriodResponse
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.main.detailz.pager._new.dialog.PeriodViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.DateFilterViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DetailedPageViewModelTest {
    @Test
    fun theFirstPeriodLoadsEachPageGetsItsOwnCategoryAndAPickedPeriodReloadsItsRange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val requested = mutableListOf<String>()
        val periods = listOf(Period("December", "01.12.26", "15.12.26"), Period("November", "01.11.26", "30.11.26"))
        val details = DetailedResponse(
            listOf(
                TransactionItem(listOf("VOICE_OUT"), "Call", null, null, null, "2026-12-10T10:00:00", null, null),
                TransactionItem(listOf("SMS_OUT"), "Message", null, null, null, "2026-12-10T11:00:00", null, null),
            ),
            null,
        )
        // The proxy answers by method name: getPeriods and getDetails return already filled
        // LiveData, and every other method returns null. For getDetails, args[2] and args[3] are
        // the start and end dates, recorded as for example "01.12.26-15.12.26".
        val repository = Proxy.newProxyInstance(SubscriptionsRepository::class.java.classLoader, arrayOf(SubscriptionsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "getPeriods" -> MutableLiveData(Resource.success(PeriodResponse(periods)))
                "getDetails" -> MutableLiveData(Resource.success(details)).also { requested += "${args[2]}-${args[3]}" }
                else -> null
            }
        } as SubscriptionsRepository
        val viewModel = DetailedPageViewModel(
            repository,
            PreferencesImpl(app, Gson()),
            Router(),
            object : LocalizationManager { override fun getString(key: String) = key },
        )

        // The empty observer keeps loadItems active, since LiveData only pulls its sources while
        // observed; idle then runs the work posted to the main thread.
        viewModel.loadItems.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        // distinct() collapses repeated requests for the same range, so this only checks that
        // December, the first period, was the one range asked for.
        assertEquals(listOf("01.12.26-15.12.26"), requested.distinct())
        val calls = viewModel.callDisplayItems.value!!
        // The calls page opens with a date filter row carrying the selected period's label.
        assertEquals("December", (calls.first() as DateFilterViewHolder.DateFilterModel).date)
        // The VOICE_OUT item lands only on the calls page and the SMS_OUT item only on the SMS
        // page.
        assertEquals(listOf("Call"), calls.filterIsInstance<TransactionHistoryViewHolder.TransactionHistoryModel>().map { it.title })
        assertEquals(listOf("Message"), viewModel.smsDisplayItems.value!!.filterIsInstance<TransactionHistoryViewHolder.TransactionHistoryModel>().map { it.title })

        // filerItems holds the period choices; invoking November's listener selects it, and
        // refreshData then issues the new details request.
        val november = viewModel.filerItems.filterIsInstance<PeriodViewHolder.PeriodModel>().first { it.label == "November" }
        november.onItemSelectedListener?.invoke()
        viewModel.refreshData()
        shadowOf(Looper.getMainLooper()).idle()
        // November's range is appended after December's, showing the refresh used the newly picked
        // period.
        assertEquals(listOf("01.12.26-15.12.26", "01.11.26-30.11.26"), requested.distinct())
    }
}
