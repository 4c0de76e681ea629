/*
 * Runs GetDashboardUseCase against a DashboardRepository built as a java.lang.reflect.Proxy, a
 * real PreferencesImpl under Robolectric, a LocalizationManager that mostly returns keys
 * unchanged, and a proxied AnalyticsReporter that collects events. Each test sets dashboard to the
 * response the proxy should return, calls execute, and checks what the use case made of it. That
 * covers the balance split into whole and fractional parts, the tariff's name, date line and
 * per-category bars, the blocked flag, what is stored in preferences and which analytics events
 * are sent.
 */
package my.beeline.hub.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.domain.Balance
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetDashboardUseCaseTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val events = mutableListOf<Event>()
    /**
     * Records each repository call as its method name followed by its arguments, without the
     * Continuation that a suspend call adds.
     */
    private val requested = mutableListOf<List<Any?>>()
    /**
     * Supplies getTelcoDashboard's result. If it throws, the proxied call throws too, which is how
     * the failure test feeds in an error.
     */
    private var dashboard: () -> DashboardResponse = { error("no dashboard") }

    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DashboardRepository::class.java)) { _, method, args ->
        requested += listOf<Any?>(method.name) + args.filter { it !is Continuation<*> }
        // Every other repository method answers an ApiException wrapping an IOException, so any
        // extra call the use case makes fails.
        when (method.name) {
            "getTelcoDashboard" -> dashboard()
            else -> ApiException<Any>(IOException("no super power"))
        }
    } as DashboardRepository
    /**
     * Only reportEvent is recorded, and every call returns Unit.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsReporter::class.java)) { _, method, args ->
        if (method.name == "reportEvent") events += args[0] as Event
        Unit
    } as AnalyticsReporter
    private val useCase = GetDashboardUseCase(
        preferences, repository,
        object : LocalizationManager {
            // The unlimited-SMS key returns the price-plan ids pp0 and pp1, and every other key
            // comes back as itself. That is why expected strings hold raw keys such as kzt_symbol
            // and amount_header.
            override fun getString(key: String) = if (key == "dashboard.unlim.accumulator.sms") "pp0,pp1" else key
        },
        DashboardAnalytics(reporter, preferences), TariffAdditionalFreeContentHolder(preferences),
    )

    /**
     * Builds one balance group. left is both the shown text (left followed by GB) and the raw
     * amount, and of is the initial amount. The bar's progress is left / of as a percent, so 3.5
     * of 10.0 gives 35.
     */
    private fun group(left: Double, of: Double) =
        """{"currentValue": {"text": "$left GB", "rawValue": {"amount": $left}}, "initialValue": {"rawValue": {"amount": $of}}}"""

    @Test
    fun theDashboardIsLoadedStoredAndShapedIntoBalanceAndTariff() {
        // The stored phone number reaches the repository first, ahead of the number passed to
        // execute, as the check on requested shows.
        preferences.phoneNumber = "7011234567"
        dashboard = {
            Gson().fromJson(
                """{
                  "balance": {"currentValue": {"amount": 1234567.5}},
                  "userInfo": {"firstName": "Ivan", "lastName": "Petrov"},
                  "status": {"code": "ACTIVE"},
                  "pricePlan": {"id": "pp1", "nextSubscriptionDate": {"text": "1 May"}, "product": {"name": "Tariff"}},
                  "subscriptionFee": {"value": {"text": "3000 ₸"}},
                  "balanceCategories": [
                    {"id": "internet", "name": "Internet", "groups": [${group(3.5, 10.0)}]},
                    {"id": "sms", "name": "SMS", "groups": [${group(1.0, 50.0)}]}
                  ]
                }""",
                DashboardResponse::class.java,
            )
        }

        val result = runBlocking { useCase.execute("7017654321") } as GetDashboardUseCase.Result.Success

        assertEquals(listOf("getTelcoDashboard", "7011234567", "7017654321"), requested[0])
        assertEquals("pp1", preferences.dashboard?.pricePlan?.id)
        assertEquals("Ivan Petrov", result.userName)
        // 1234567.5 becomes 1 234 567, with thousands split by spaces, and 50, which is the .5
        // written as two digits. The last field is false because the amount is not negative.
        assertEquals(Balance("1 234 567", "50", "kzt_symbol", false), result.balance)
        val tariff = result.tariffModel
        assertEquals("Tariff" to "1 May • amount_header 3000 ₸", tariff.name to tariff.nextSubscription)
        // Internet shows 3.5 of 10 as 35. SMS shows infinity at 100 rather than 1 of 50, because
        // pp1 is in the unlimited-SMS list.
        assertEquals(listOf("3.5 GB" to 35f, "infinity" to 100f), tariff.specList!!.map { it.value to it.progress })
        assertEquals(false, tariff.isBlocked)
        assertNull(result.notificationList)
        // A successful load sends one dashboard event that has no title.
        assertEquals(listOf("dashboard" to null), events.map { it.name to it.payload["title"] })
    }

    @Test
    fun aNegativeBalanceIsSplitAtThePointAndFlaggedAndAnInactiveStatusBlocks() {
        dashboard = {
            Gson().fromJson(
                """{"balance": {"currentValue": {"amount": -1500.25}}, "pricePlan": {"nextSubscriptionDate": {"text": ""}}, "status": {"code": "BLOCKED"}}""",
                DashboardResponse::class.java,
            )
        }

        val result = runBlocking { useCase.execute("7011234567") } as GetDashboardUseCase.Result.Success

        // -1500.25 keeps its sign in the whole part, gives 25 as the fraction, and sets the
        // negative flag.
        assertEquals(Balance("-1 500", "25", "kzt_symbol", true), result.balance)
        // Status code BLOCKED marks the tariff as blocked, while ACTIVE in the first test does
        // not.
        assertEquals(true, result.tariffModel.isBlocked)
    }

    @Test
    fun aSecondLoadShowsTheOneTimePackageItsDashboardNowOffers() { // a refresh after a package became available
        // Sets a response with one internet category and the given available services, runs a
        // load, and returns the icons of its single bar.
        fun internetIcons(services: String): List<Int> {
            dashboard = {
                Gson().fromJson(
                    """{"balance": {"currentValue": {"amount": 100.0}}, "pricePlan": {"nextSubscriptionDate": {"text": ""}}, "availableServices": [$services],
                      "balanceCategories": [{"id": "internet", "name": "Internet", "groups": [${group(3.5, 10.0)}]}]}""",
                    DashboardResponse::class.java,
                )
            }
            return (runBlocking { useCase.execute("7011234567") } as GetDashboardUseCase.Result.Success).tariffModel.specList!!.single().icons
        }

        assertEquals(emptyList<Int>(), internetIcons(""))
        // The same use case is loaded a second time with a onetime_package offered for the
        // internet category and now gets the plus icon. So nothing kept from the first load hides
        // it.
        assertEquals(listOf(R.drawable.ic_plus_circle_yellow), internetIcons("""{"product": {"balanceCategory": "internet", "serviceType": "onetime_package"}}"""))
    }

    @Test
    fun aDashboardWithoutBalanceOrFeeStillLoads() { // a fresh account: no balance, no next date, no fee
        dashboard = { Gson().fromJson("""{"status": {"code": "ACTIVE"}}""", DashboardResponse::class.java) }

        val result = runBlocking { useCase.execute("7011234567") } as GetDashboardUseCase.Result.Success

        // With no balance the amount is 0 with fraction 00. With no date and no fee, the
        // subscription line keeps only its separator and the raw amount_header key.
        assertEquals(Balance("0", "00", "kzt_symbol", false), result.balance)
        assertEquals(" • amount_header ", result.tariffModel.nextSubscription)
    }

    @Test
    fun aCategoryWithoutAMaximumShowsAnEmptyBar() {
        dashboard = {
            Gson().fromJson(
                """{"balance": {"currentValue": {"amount": 100.0}}, "pricePlan": {"nextSubscriptionDate": {"text": ""}},
                  "balanceCategories": [{"id": "calls", "name": "Calls", "groups": [{"currentValue": {"text": "100 min", "rawValue": {"amount": 100.0}}}]}]}""",
                DashboardResponse::class.java,
            )
        }

        val spec = (runBlocking { useCase.execute("7011234567") } as GetDashboardUseCase.Result.Success).tariffModel.specList!!.single()

        // Without an initialValue there is nothing to divide by, so the bar's progress is 0.
        assertEquals("100 min" to 0f, spec.value to spec.progress)
    }

    @Test
    fun aFailedLoadReportsItsMessageAndStoresNothing() {
        dashboard = { throw IllegalStateException("timeout") }

        // Result.Error is compared by equality as one value. The failed load stores no dashboard,
        // and the exception's message is sent as the dashboard event's title.
        assertEquals(GetDashboardUseCase.Result.Error, runBlocking { useCase.execute("7011234567") })
        assertNull(preferences.dashboard)
        assertEquals(listOf("dashboard" to "timeout"), events.map { it.name to it.payload["title"] })
    }
}
