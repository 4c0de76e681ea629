/*
 * Tests DashboardViewModel start and refresh, with dependencies built as java.lang.reflect.Proxy
 * fakes. The fake account repository answers getWeldeTecAccounts with the mutable answer and
 * records the number it was asked for. The fake preferences report a phone, a sub-account and the
 * fttb flag. A mobile user loads fixed accounts and keeps them when a refresh fails, while a fixed
 * internet user never asks for accounts.
 */
package my.beeline.hub.ui.dashboard

import app.money.ApiResult
import app.money.Failure2
import app.money.Success
import java.io.IOException
import java.lang.reflect.Proxy
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.domain.weldetec.GetWeldeTecAccountsUseCase
import my.beeline.hub.domain.weldetec.WeldeTecAccount
import my.beeline.hub.domain.weldetec.WeldeTecPassword
import my.beeline.hub.ui.dashboard.domain.DashboardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    /**
     * Numbers passed to getWeldeTecAccounts, in call order.
     */
    private val asked = mutableListOf<String>()
    /**
     * A test replaces this to change what later lookups return.
     */
    private var answer: ApiResult<List<weldetec.WeldeTecAccount>> = Success(listOf(weldetec.WeldeTecAccount("fix1", "Abay 1")))

    // Answers the named members, and the type's empty value for any other.
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when {
                // Account lookups take precedence over named answers, and they record their first
                // argument.
                method.name == "getWeldeTecAccounts" -> answer.also { asked += args[0] as String }
                // Named answers match the method name as the JVM sees it, such as getPhoneNumber
                // or isFttb; a named null still answers null.
                method.name in answers.toMap() -> answers.toMap()[method.name]
                // Unnamed methods get false for a primitive boolean, an empty string for String,
                // and null otherwise, so an unnamed method with another primitive return type
                // throws when called.
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == String::class.java -> ""
                else -> null
            }
        } as T

    /**
     * Only the fttb flag varies between the tests.
     */
    private fun viewModel(isFttb: Boolean) = DashboardViewModel(
        GetWeldeTecAccountsUseCase(fake<AccountRepository>()),
        fake<Preferences>("getPhoneNumber" to "7011234567", "getSubAccount" to "7017654321", "isFttb" to isFttb),
        CombinedDashboardAnalytics(fake<AccountHolder>(), fake<AnalyticsReporter>()),
    )

    @Test
    fun mobileStartLoadsTheFixedAccountsAndAFailedRefreshKeepsThem() {
        val viewModel = viewModel(isFttb = false)

        viewModel.onStart()

        // The view model's account is expected to carry a default WeldeTecPassword beside the two
        // fields the repository returned.
        val loaded = listOf(WeldeTecAccount("fix1", "Abay 1", WeldeTecPassword()))
        // Accounts are looked up by the phone number, not by the sub-account.
        assertEquals(listOf("7011234567"), asked)
        // userPhone is expected to show the sub-account.
        assertEquals(listOf(DashboardType.MOBILE, "7017654321", false, loaded), viewModel.state.value.run { listOf(type, userPhone, isLoading, accounts) })

        // From here on, lookups fail with an IOException.
        answer = Failure2(IOException())
        viewModel.onRefresh()
        // The refresh ends with loading and refreshing cleared and the earlier accounts kept.
        assertEquals(listOf(false, false, loaded), viewModel.state.value.run { listOf(isLoading, isRefreshing, accounts) })
    }

    @Test
    fun fixedInternetStartShowsItsHeaderWithoutLoadingAccounts() {
        val viewModel = viewModel(isFttb = true)

        viewModel.onStart()
        viewModel.onRefresh()

        // No lookup happens on either start or refresh.
        assertEquals(emptyList<String>(), asked)
        // No user phone is set for fixed internet.
        assertEquals(listOf(DashboardType.FIXED_INTERNET, null, false), viewModel.state.value.run { listOf(type, userPhone, isRefreshing) })
    }
}
