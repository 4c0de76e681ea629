/*
 * Tests the main screen of a signed-in user, mostly against a `MockWebServer` whose dispatcher
 * maps each request path to a response. `accountTabTexts` reloads the app onto the server, stores
 * a session and a device id, and launches `MainActivity` through `MainScreenFactory`. It then
 * drains the main looper, opens the account tab and has `waitFor` poll the Compose texts.
 * Dashboard variants are made from `DASHBOARD` by string replacement. The usage and tariff tests
 * follow a chain of screens, building each from the intent the one before started. The tab tests
 * need no server and use the app's own graph.
 */
package my.beeline.hub.ui.main

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.payments.placeholder.SimplyPlaceholderFragment
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.R
import my.beeline.hub.balance_exchange.BrariLiaActivity
import my.beeline.hub.ui.borrowmoney.shown
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import my.beeline.hub.beta.BetaService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.ui.root.MessengerFragment
import my.beeline.hub.ui.showcase.ShowcaseFragment
import my.beeline.hub.ui.usages.PricePlanUsagesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The root hands a signed-in user on to the main screen: its first tab shows the account, the messages tab the messenger. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MainActivityJobTest {

    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** Signs in against the local server, opens the main screen's account tab and waits until its texts hold [shown]. */
    private fun accountTabTexts(shown: String, answer: (String) -> MockResponse): Pair<MainActivity, List<String>> {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The answer gets only the path with its query, so tests pick responses by path alone.
        server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = answer(request.path!!) }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Phone and sub-account are the same number, so the session is the main account's.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7011234567"; authToken = "token"; pin = "1234" }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one

        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // A fixed bound of 200 single tasks instead of `idle()`, so tasks that keep reposting
        // cannot hold the test.
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        // The tab is found by the key text shown for its label.
        activity.mainActivityBinding.bottomNavigationComposeView.clickText("dashboard.bottom.navigation.account")
        return activity to waitFor(activity, shown)
    }

    private fun waitFor(activity: MainActivity, shown: String): List<String> {
        var texts = emptyList<String>()
        // Up to 60 rounds of 100 ms; a text counts if it merely contains `shown`, so "1 234" is
        // found inside a longer balance text built from 1234.5.
        repeat(60) { if (texts.none { shown in it }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); texts = activity.composeNodes().flatMap { it.texts() } } }
        return texts
    }

    /** The account tab shows the money balance of the server's dashboard as it arrives. */
    @Test
    fun theAccountTabShowsTheBalanceAsItArrives() {
        // Only paths containing "/dashboard" get the dashboard; every other request gets an empty
        // object.
        val texts = accountTabTexts("1 234") { path -> MockResponse().setBody(if (path.contains("/dashboard")) DASHBOARD else "{}") }.second
        assertTrue(texts.toString(), texts.any { "1 234" in it })
    }

    /** A server error on the dashboard shows the app's error block; its refresh loads the balance. */
    @Test
    fun aDashboardServerErrorShowsTheErrorAndRefreshLoadsIt() {
        // The dispatcher reads this variable on every request, so changing it changes later
        // answers without a new dispatcher.
        var failing = true
        val (activity, texts) = accountTabTexts("dashboard.error.title") { path ->
            if (path.contains("/dashboard")) (if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(DASHBOARD)) else MockResponse().setBody("{}")
        }
        // The error block must show, and no balance may have leaked through with it.
        assertTrue(texts.toString(), "dashboard.error.title" in texts && texts.none { "1 234" in it })

        failing = false
        // The refresh asks for the dashboard again, which is now answered with `DASHBOARD`.
        activity.clickText("dashboard.error.refresh.page")
        val again = waitFor(activity, "1 234")
        assertTrue(again.toString(), again.any { "1 234" in it })
    }

    /** A usage card of the dashboard's tariff opens that category's usage details. */
    @Test
    fun aUsageCardOpensItsDetails() {
        // `DASHBOARD` contains "}}}" once, where the date, the plan and the root close. The
        // replacement closes the date and the plan, then appends status and two balance categories
        // before closing the root.
        val dashboard = DASHBOARD.replace("}}}", "}},\"status\":{\"code\":\"ACTIVE\"},\"balanceCategories\":[{\"id\":\"calls\",\"name\":\"Calls\"," +
            "\"groups\":[{\"id\":\"calls\",\"name\":\"Minutes\",\"currentValue\":{\"text\":\"100 min\"}}]},{\"id\":\"internet\",\"name\":\"Internet\"," +
            "\"groups\":[{\"id\":\"internet\",\"name\":\"Traffic\",\"currentValue\":{\"text\":\"10 GB\"}}]}]}")
        // Waits for the last card's text, then checks the first card's.
        val (activity, texts) = accountTabTexts("10 GB") { path -> MockResponse().setBody(if (path.contains("/dashboard")) dashboard else "{}") }
        assertTrue(texts.toString(), texts.any { "100 min" in it })
        activity.clickText("100 min")
        shadowOf(Looper.getMainLooper()).idle()
        // The details are started for a result; `!!` fails if they were started any other way.
        val details = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(PricePlanUsagesActivity::class.java.name, details.intent.component?.className)
        // The details screen's title is the category's name, not the group's.
        assertEquals("Calls", Robolectric.buildActivity(PricePlanUsagesActivity::class.java, details.intent).setup().get().title.toString())
    }

    /** The Calls card's usages show the minutes exchange beside the one-time pack; its button opens the exchange, whose order shows the result. */
    @Test
    fun theCallsCardsExchangeButtonOrdersTheExchangeAndShowsItsResult() {
        // The exact order path for this phone and sub-account; the status request appends the
        // order id.
        val orders = "/api/v1/7011234567/accounts/7011234567/orders/balance-exchange"
        // Shared by both categories: 100 minutes held and exchangeable, at a rate of 50.
        val value = """{"currentValue":{"amount":100,"unit":"MIN","text":""},"exchangeableValue":{"amount":100,"unit":"MIN","text":""},"exchangeRate":{"amount":50,"unit":"MIN","text":""}}"""
        // Adds a one-time pack in the calls category and an available, funded exchange, which the
        // usages screen needs before it shows the exchange button.
        val dashboard = DASHBOARD.replace("}}}", "}},\"status\":{\"code\":\"ACTIVE\"},\"balanceCategories\":[{\"id\":\"calls\",\"name\":\"Calls\"," +
            "\"groups\":[{\"id\":\"calls\",\"name\":\"Minutes\",\"currentValue\":{\"text\":\"100 min\"}}]}]," +
            "\"availableServices\":[{\"product\":{\"id\":\"M50\",\"balanceCategory\":\"calls\",\"serviceType\":\"onetime_package\"}}]," +
            "\"brariLia\":{\"available\":true,\"balanceEnough\":true,\"internet\":$value,\"calls\":$value}}")
        val (activity, _) = accountTabTexts("100 min") { path -> MockResponse().setBody(when {
            path.contains("/dashboard") -> dashboard
            // The order answer offers one action, Confirm, whose link executes order 5.
            path == orders -> """{"orderId":5,"allowed":true,"title":"Exchange 50 min?","actions":[
                {"name":"Confirm","value":"https://app.example/executeOrder?orderId=5&type=EXCHANGE","buttonStyle":"default","buttonPosition":"1"}]}"""
            // Order 5's status: completed and successful, titled "Exchanged".
            path == "$orders/5" -> """{"title":"Exchanged","completed":true,"successful":true,"actions":[]}"""
            else -> "{}"
        }) }
        activity.clickText("100 min")
        shadowOf(Looper.getMainLooper()).idle()
        val usages = Robolectric.buildActivity(PricePlanUsagesActivity::class.java, shadowOf(activity).nextStartedActivityForResult!!.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = usages.texts()
        assertTrue(shown.toString(), "exchange_minutes_btn" in shown)
        val exchange = usages.findViewById<View>(R.id.btn_exchange)!!
        // Visible and laid out with a width, not merely present in the layout.
        assertTrue(exchange.isShown && exchange.width > 0)
        exchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Built from the intent the usages screen started, so the exchange receives what the
        // button passed.
        val brariLia = Robolectric.buildActivity(BrariLiaActivity::class.java, shadowOf(usages).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        brariLia.findViewById<View>(R.id.btnExchange)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, shadowOf(brariLia).nextStartedActivity).setup().get()
        // `shown` yields the view with that text or null; confirming sends the order and leads to
        // the status request.
        dialog.shown("Confirm")!!.performClick()
        assertTrue(dialog.shown("Exchanged") != null)
    }

    /** The tariff card opens the own tariff, which shows the plan's fee as the dashboard does. */
    @Test
    fun theTariffCardOpensMyTariffWithItsFee() {
        // Puts a fee of 5000 inside the plan, then closes the plan and adds status and a top-level
        // fee before closing the root.
        val dashboard = DASHBOARD.replace("}}}", "},\"subscriptionFee\":{\"value\":{\"amount\":5000.0,\"text\":\"5000 ₸\"}}},\"status\":{\"code\":\"ACTIVE\"},\"subscriptionFee\":{\"value\":{\"text\":\"5000 ₸\"}}}")
        // The health path answers alive; everything else but the dashboard gets an empty object.
        val (activity, _) = accountTabTexts("Super") { path -> MockResponse().setBody(if (path.contains("/dashboard")) dashboard else if (path.contains("health")) "{\"isAlive\":true}" else "{}") }
        // "Super" is the plan's product name on the tariff card.
        activity.clickText("Super")
        shadowOf(Looper.getMainLooper()).idle()
        val tariff = Robolectric.buildActivity(my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanActivity::class.java, shadowOf(activity).nextStartedActivityForResult!!.intent).setup().get()
        var texts = emptyList<String>()
        // Polls up to 50 times until any text contains the currency sign, then checks for the
        // fee's full text.
        repeat(50) { if (texts.none { "₸" in it }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); texts = tariff.composeNodes().flatMap { it.texts() } } }
        assertTrue(texts.toString(), "5000 ₸" in texts)
    }

    /**
     * No server and no reload: this test runs on the graph the app built at start.
     */
    @Test
    fun theMainScreenShowsItsFirstTabAndTheMessagesTabOpensTheMessenger() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; authToken = "token"; pin = "1234" }
        GlobalContext.get().get<BetaService>().saveEnabled(true) // the settings' messenger switch
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one

        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        // Without any tab click, the visible fragment must be the showcase.
        assertTrue(activity.visibleFragment is ShowcaseFragment)

        activity.mainActivityBinding.bottomNavigationComposeView.clickText("android.tab.messages")
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        assertEquals(MessengerFragment::class.java, activity.visibleFragment?.javaClass)
    }

    /** A sub-account's payments tab shows its placeholder again when the user comes back to it from another tab. */
    @Test
    fun thePaymentsTabShowsItsPlaceholderAgainAfterAnotherTab() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The sub-account differs from the phone number, so the session is a sub-account's.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7017654321"; authToken = "token"; pin = "1234" }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one

        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        // Payments, then showcase, then payments again, draining the looper after each click.
        listOf("tab.simply", "android.tab.show_case", "tab.simply").forEach { tab ->
            activity.mainActivityBinding.bottomNavigationComposeView.clickText(tab)
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        }
        // The placeholder must be back, not another fragment or a stale view.
        assertEquals(SimplyPlaceholderFragment::class.java, activity.visibleFragment?.javaClass)
    }

    private companion object {
        /**
         * Balance 1234.5 and plan "Super" are the values the tests look for; the single "}}}" at
         * its end is the anchor the variants replace.
         */
        const val DASHBOARD = """{"userInfo":{"firstName":"Aigul","lastName":"Serik"},"balance":{"currentValue":{"amount":1234.5}},
            "pricePlan":{"id":"PP1","product":{"id":"PP1","name":"Super"},"nextSubscriptionDate":{"text":"01.06"}}}"""
    }
}
