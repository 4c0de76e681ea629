/*
 * Runs the number purchase and number transfer screens of the join activity against a
 * MockWebServer. `open` installs a dispatcher that answers the health check, hands every other
 * path to a per-test route and records each POST path. `start` walks the purchase to checkout with
 * a given reserve answer, after which tests go on to delivery and to polling the order status. A
 * TestScheduler stands in for the computation scheduler there, and the tests advance it 15 seconds
 * per round. `typePortedNumber` and `startPortation` drive the transfer from the MNP screen
 * through the code, the catalog and the plan select. `waitFor` polls conditions in real time while
 * running the main looper.
 */
package my.beeline.selfservice.ui.buynumber

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.app.allViews
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.BeeActivityScreen
import my.beeline.hub.navigation2.Screens
import my.beeline.selfservice.R
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.ui.JoinToBeelineActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The login's number purchase lists the server's numbers; the chosen one is reserved and its page leads to the delivery step. The number transfer runs through the same activity from the MNP intent. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class NumberPurchaseJobTest {
    private val server = MockWebServer()
    /**
     * POST paths, query included, in arrival order; each test starts with an empty list on its own
     * instance.
     */
    private val posted = mutableListOf<String>()

    /**
     * `RxJavaPlugins.reset()` removes the computation-scheduler handler that the status tests
     * install, so it does not carry into later tests.
     */
    @After fun tearDown() { stopKoin(); server.shutdown(); RxJavaPlugins.reset() }

    /** The activity [screen] opens, the server answering the health check, [route]'s answer to a path, else "{}"; posted paths are kept. */
    private fun open(screen: BeeActivityScreen, route: (String) -> MockResponse?): JoinToBeelineActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path includes the query string, which the reserve and delivery checks rely
                // on.
                val path = request.path!!
                // Recorded before answering, so the path is already listed once the screen it
                // leads to appears.
                if (request.method == "POST") posted += path
                // A route that gives null falls back to "{}" with status 200.
                return if (path.endsWith("health-status")) MockResponse().setBody("""{"isAlive":true}""") else route(path) ?: MockResponse().setBody("{}")
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The reserved-numbers route below matches a path carrying this same id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        return Robolectric.buildActivity(JoinToBeelineActivity::class.java, screen.getActivityIntent(app)).setup().get()
    }

    private fun start(reserve: MockResponse): JoinToBeelineActivity {
        // One category and two numbers; no numbers are reserved yet; reserve gets the caller's
        // answer. Delivery offers courier and eSIM, the delivery choice gives a message screen
        // linking to the status, and the status check gives the final title.
        val activity = open(Screens.numberPurchase()) { path ->
            when {
                path.endsWith("numbers/categories") -> MockResponse().setBody("""[{"id":1,"name":"Gold","price":0,"displayPrice":"0"}]""")
                path.endsWith("numbers/random") -> MockResponse().setBody("""[{"numbers":[
                    {"ctn":"7051234567","displayCtn":"705 123 45 67","id":1,"marketcode":"M","price":"0","categoryId":"1"},
                    {"ctn":"7057654321","displayCtn":"705 765 43 21","id":2,"marketcode":"M","price":"0","categoryId":"1"}]}]""")
                path.endsWith("/a1b2c3d4/reserved") -> MockResponse().setBody("[]")
                // `startsWith` leaves the query free, so any reserve action gets the caller's
                // answer.
                path.startsWith("/selfservice/api/v2/numbers/reserve") -> reserve
                path.endsWith("delivery/types") -> MockResponse().setBody("""[{"simDeliveryType":"COURIER","text":"Courier","title":"By courier"},
                    {"simDeliveryType":"ESIM","text":"eSIM","title":"Online"}]""")
                path.startsWith("/selfservice/api/v1/number-purchase/delivery/type?") ->
                    MockResponse().setBody("""{"title":"Order placed","message":"A courier will call you","showMsgScreen":true,"actions":[{"url":"https://bee.gg/number-purchase-status"}]}""")
                path.endsWith("number-purchase/process-status") -> MockResponse().setBody("""{"title":"The number is yours","showMsgScreen":true,"actions":[]}""")
                else -> null
            }
        }
        // Waits for the second number, so both rows are bound before the click.
        waitFor { activity.viewsWithText("705 765 43 21").isNotEmpty() }
        // a row of the list is the number's card
        activity.viewsWithText("705 123 45 67").first().parentWith(R.id.numbersRecyclerView).performClick()
        // Checkout after the pick triggers the reserve request.
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        return activity
    }

    /** The order's status is checked again after each pause until it is no longer in progress, and the new message replaces it. */
    @Test
    fun aReservedNumberGoesOnToItsDeliveryStepAndTheOrdersNewStatus() {
        // The handler returns this TestScheduler for every computation-scheduler lookup, so the
        // timed status polling runs only when the test advances the clock. It is installed before
        // the activity starts.
        val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }
        val activity = start(MockResponse().setBody("""{"pageType":"INFO","elements":[{"elementType":"TITLE","text":"Number reserved"},
            {"elementType":"BUTTON","text":"Choose delivery","action":{"url":"https://bee.gg/delivery-type"}}]}"""))
        // The reserve page is Compose, so its button is found among the Compose nodes' texts
        // rather than the views.
        waitFor { "Choose delivery" in activity.composeNodes().flatMap { it.texts() } }
        activity.clickText("Choose delivery")

        waitFor { activity.viewsWithText("Online").isNotEmpty() }
        assertTrue(activity.viewsWithText("By courier").isNotEmpty())
        // Picking the courier row posts the delivery type with COURIER in the query.
        activity.viewsWithText("By courier").first().parentWith(R.id.deliveryTypesRecyclerView).performClick()

        waitFor { activity.viewsWithText("Order placed").isNotEmpty() }
        assertTrue(posted.toString(), "/selfservice/api/v2/numbers/reserve?action=NUMBER_PURCHASE" in posted)
        assertTrue(posted.toString(), "/selfservice/api/v1/number-purchase/delivery/type?deliveryType=COURIER" in posted)
        // the first check finds the order still in progress (its first action the status link): nothing new shows until the next
        val answered = server.dispatcher
        var checks = 0
        server.dispatcher = object : Dispatcher() {
            // `checks++ == 0` is true only for the first status request, which gets the
            // in-progress answer. Later ones fall through to the final status.
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("number-purchase/process-status") && checks++ == 0)
                MockResponse().setBody("""{"title":"Still in progress","showMsgScreen":true,"actions":[{"url":"https://bee.gg/number-purchase-status"}]}""") else answered.dispatch(request)
        }
        var stillInProgressShown = false
        // Each round notes whether the in-progress title ever showed, advances the test clock 15 s
        // so the next pause ends, and then looks for the final title.
        waitFor {
            stillInProgressShown = stillInProgressShown || activity.viewsWithText("Still in progress").isNotEmpty()
            clock.advanceTimeBy(15, TimeUnit.SECONDS)
            activity.viewsWithText("The number is yours").isNotEmpty()
        }
        assertTrue(activity.viewsWithText("The number is yours").isNotEmpty())
        // At least two checks ran, and the in-progress answer never replaced the shown message.
        assertTrue(checks >= 2 && !stillInProgressShown)
    }

    /** A status check the server fails is made again after the next pause, and the order's new status still replaces it. */
    @Test
    fun aFailedStatusCheckIsMadeAgainAfterThePause() {
        val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }
        val activity = start(MockResponse().setBody("""{"pageType":"INFO","elements":[{"elementType":"TITLE","text":"Number reserved"},
            {"elementType":"BUTTON","text":"Choose delivery","action":{"url":"https://bee.gg/delivery-type"}}]}"""))
        waitFor { "Choose delivery" in activity.composeNodes().flatMap { it.texts() } }
        activity.clickText("Choose delivery")
        waitFor { activity.viewsWithText("By courier").isNotEmpty() }
        activity.viewsWithText("By courier").first().parentWith(R.id.deliveryTypesRecyclerView).performClick()
        waitFor { activity.viewsWithText("Order placed").isNotEmpty() }
        // the first check fails on the server
        val answered = server.dispatcher
        var checks = 0
        server.dispatcher = object : Dispatcher() {
            // Only the first status check gets a 500; later ones get the final status.
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("number-purchase/process-status") && checks++ == 0)
                MockResponse().setResponseCode(500).setBody("""{"status":500,"message":"Try again later"}""") else answered.dispatch(request)
        }
        waitFor {
            clock.advanceTimeBy(15, TimeUnit.SECONDS)
            activity.viewsWithText("The number is yours").isNotEmpty()
        }
        // The message carries the check count for diagnosis.
        assertTrue("checks: $checks", activity.viewsWithText("The number is yours").isNotEmpty())
    }

    /** A reserve the server refuses shows the server's message. */
    @Test
    fun aRefusedReserveShowsTheServersMessage() {
        // A 400 on reserve; its body's message must show in an AlertDialog.
        start(MockResponse().setResponseCode(400).setBody("""{"status":400,"message":"The number is already taken"}"""))
        waitFor { ShadowAlertDialog.getLatestDialog() != null }
        // Cast to the platform AlertDialog so that `shadowOf` can read its message.
        assertEquals("The number is already taken", shadowOf(ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
    }

    /** A numbers list the server fails to give shows the app's error screen, whose Back button leaves the purchase. */
    @Test
    fun aFailedNumbersListShowsAnErrorScreenWhoseBackButtonLeaves() {
        val activity = open(Screens.numberPurchase()) { path ->
            when {
                path.endsWith("numbers/categories") -> MockResponse().setBody("""[{"id":1,"name":"Gold","price":0,"displayPrice":"0"}]""")
                path.endsWith("numbers/random") -> MockResponse().setResponseCode(500).setBody("""{"status":500,"message":"Numbers are unavailable"}""")
                path.endsWith("/a1b2c3d4/reserved") -> MockResponse().setBody("[]")
                else -> null
            }
        }
        waitFor { activity.viewsWithText("Numbers are unavailable").isNotEmpty() }
        // The first child of the buttons list is taken as the back button, and its text is
        // compared with the string resource.
        val back = activity.findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.self_service_btn_back), back.text.toString())
        // Clicking it finishes the activity.
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    /** From the app's MNP intent: the number is typed after the +7 that its field shows, as a user types it, and sent. */
    private fun typePortedNumber(digits: String, checkpoint: MockResponse = MockResponse()): JoinToBeelineActivity {
        // The portability check answers only for the full number, so a shorter number never
        // matches it.
        val activity = open(Screens.mnp()) { path ->
            when {
                path.endsWith("/7051234567/is-portable") -> MockResponse().setBody("""{"title":"Portable","showMsgScreen":false,"actions":[]}""")
                path.endsWith("non-beeline/login") -> MockResponse().setBody("""{"accessToken":"a","refreshToken":"r","expiresIn":600,"refreshExpiresIn":600,"scope":"mnp"}""")
                // no earlier transfer: the code opens the catalog
                path.endsWith("mnp/process-status") -> MockResponse()
                path.endsWith("velveria/catalog") -> MockResponse().setBody("""{"productCategories":[{"id":"c1","title":"Ready plans","displayType":"LIST"}]}""")
                path.endsWith("content/product?categoryId=c1") -> MockResponse().setBody("""{"products":[{"id":"p7","name":"Plan Seven",
                    "price":{"text":"3 000 ₸"},"bundleGroups":[{"name":"Internet","bundles":[{"name":"GB","value":{"text":"30 GB"}}]}]}]}""")
                path.endsWith("offers") -> MockResponse().setBody("[]")
                // The plan save's answer is the caller's, so each test chooses success or refusal.
                path.endsWith("checkpoint/MNP/1") -> checkpoint
                else -> null
            }
        }
        // The main looper runs so the start screen is bound before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.start_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen must hold exactly one EditText (`single()` throws otherwise). `append` keeps
        // the text the field already shows.
        activity.window.decorView.allViews().filterIsInstance<EditText>().single().text.append(digits)
        // The continue button is found by its string resource's text.
        activity.viewsWithText(activity.getString(R.string.continue_value)).first().performClick()
        return activity
    }

    /** The number and its code open the catalog; a plan's page is shown and its select saves it. */
    private fun startPortation(checkpoint: MockResponse): JoinToBeelineActivity {
        val activity = typePortedNumber("7051234567", checkpoint)
        // The code screen shows the typed digits formatted after +7.
        waitFor { activity.viewsWithText("Code sent to +7 705 123 45 67").isNotEmpty() }
        // Setting the code's four digits is enough; no button is pressed before the catalog is
        // awaited.
        activity.window.decorView.allViews().filterIsInstance<EditText>().single().setText("1234")
        // A plan's card text joins its name and its bundle value with a blank line.
        waitFor { activity.viewsWithText("Plan Seven\n\n30 GB").isNotEmpty() }
        activity.findViewById<View>(R.id.select_button)!!.performClick()
        waitFor { activity.viewsWithText("30 GB").isNotEmpty() }
        activity.findViewById<View>(R.id.selectPricePlanButton)!!.performClick()
        return activity
    }

    @Test
    fun aPortedNumbersChosenPlanIsSavedAndItsNextStepShown() {
        val activity = startPortation(MockResponse().setBody("""{"title":"Plan chosen","message":"Now your documents","showMsgScreen":true,"actions":[]}"""))
        waitFor { activity.viewsWithText("Plan chosen").isNotEmpty() }
        assertTrue(activity.viewsWithText("Now your documents").isNotEmpty())
        assertTrue(posted.toString(), "/api/v2/auth/non-beeline/7051234567/otp/send" in posted)
        // Row 0 of the Koin-provided portation dao, read on the io scheduler and blocked for, must
        // hold the chosen plan's id.
        assertEquals("p7", GlobalContext.get().get<PortationDao>(named("selfServicePortationDao")).getById(0).subscribeOn(Schedulers.io()).blockingGet().priceplanId)
    }

    /** A save the server refuses shows its message, and the plan stays unchosen. */
    @Test
    fun aRefusedPlanSaveShowsTheServersMessage() {
        startPortation(MockResponse().setResponseCode(400).setBody("""{"status":400,"message":"The transfer is closed today"}"""))
        waitFor { ShadowAlertDialog.getLatestDialog() != null }
        assertEquals("The transfer is closed today", shadowOf(ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
        // After the refused save, the stored row still has no plan id.
        assertEquals(null, GlobalContext.get().get<PortationDao>(named("selfServicePortationDao")).getById(0).subscribeOn(Schedulers.io()).blockingGet().priceplanId)
    }

    /** A number cut short is refused under its field, and no code is asked for. */
    @Test
    fun aShortPortedNumberIsRefusedUnderItsField() {
        // Five digits, too few for the portability route's full number.
        val activity = typePortedNumber("70512")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Check the number", activity.findViewById<TextInputLayout>(R.id.number_text_input_layout)!!.error)
        // No POST went out at all, so no code was asked for.
        assertEquals(emptyList<String>(), posted)
    }

    /**
     * Up to 100 rounds of a 100 ms real sleep and a 100 ms looper advance. A condition that throws
     * counts as false, so it can read views that are not there yet. It returns early once the
     * condition holds and otherwise returns silently, leaving the caller's assert to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Compares each TextView's whole text exactly, so partial matches are not found.
     */
    private fun android.app.Activity.viewsWithText(text: String): List<View> = window.decorView.allViews().filter { (it as? TextView)?.text?.toString() == text }

    /** The row of the list [id] that holds this view. */
    private fun View.parentWith(id: Int): View {
        var view = this
        // Climbs one parent at a time until the parent has the given id; the view must lie inside
        // that list.
        while ((view.parent as View).id != id) view = view.parent as View
        return view
    }
}
