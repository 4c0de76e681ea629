/*
 * Unit-tests BorrowMoneyViewModel.connectToBorrowMoney with a Router whose navigator records
 * commands and analytics whose reporter records event names. Without a dashboard nothing is
 * navigated. With one, the view model picks the trust offer, goes back, then forwards to a dialog
 * screen whose ACTION extra carries the order parameters, and it reports one event.
 */
package my.beeline.hub.ui.borrowmoney

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.navigation.Back
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Forward
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BorrowMoneyViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Names of the reported events, in order.
     */
    private val events = mutableListOf<String>()
    /**
     * Commands in the order the router applied them.
     */
    private val applied = mutableListOf<Command>()
    private val router = Router().apply {
        // Commands reach this recorder during the router call, which is why the assertions can
        // read them right afterwards.
        commandBuffer.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
    }
    private val analytics = BorrowMoneyAnalytics(object : AccountHolder {
        override val account = "7001112233"
        override val subAccount = "7001112233"
    }, object : AnalyticsReporter {
        override fun reportScreen(screenName: String) = Unit
        override fun reportEvent(event: Event) { events += event.name }
        override fun sendUserData(userData: AnalyticsUserData) = Unit
    })
    private val preferences = PreferencesImpl(app, Gson())
    private val viewModel = BorrowMoneyViewModel(preferences, router, analytics)

    @Test
    fun borrowingOrdersTheTrustOfferFromTheDashboardAndDoesNothingWithoutIt() {
        viewModel.connectToBorrowMoney()
        // With no dashboard there is no navigation at all.
        assertTrue(applied.isEmpty())

        // TP_1 is a credit product without the trust productType; only TP_2 is expected to be
        // ordered.
        preferences.dashboard = Gson().fromJson("""{"availableServices":[
            {"offerId":"TP_1","product":{"balanceCategory":"credit"}},
            {"offerId":"TP_2","catalog":"main","deferredConnectionAllowed":true,"product":{"balanceCategory":"credit","productType":"trust","name":"Trust"}}]}""",
            DashboardResponse::class.java)
        viewModel.connectToBorrowMoney()
        // Back comes first, then Forward to the dialog screen.
        assertTrue(applied[0] is Back)
        // The ACTION extra is a URI, and its query parameters are read back from it.
        val action = Uri.parse(((applied[1] as Forward).screen as DialogsScreen).getActivityIntent(app).getStringExtra("ACTION"))
        // Expects action ADD, offerId TP_2, channel app, productType trust, and deferred true
        // taken from deferredConnectionAllowed.
        assertEquals(listOf("ADD", "TP_2", "app", "trust", "true"),
            listOf("action", "offerId", "blsChannelId", "productType", "deferred").map(action::getQueryParameter))
        // Only the second call reports an event; the call made without a dashboard sends nothing.
        assertEquals(listOf("BorrowClicked"), events)
    }
}
