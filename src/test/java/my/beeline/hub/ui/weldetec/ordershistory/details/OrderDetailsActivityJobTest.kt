/*
 * Runs the full app against a MockWebServer. `reloadWithEnvironment` points the app at the server,
 * the sub-account is stored in the Koin-provided Preferences, and OrderDetailsActivity is started
 * from the order screen's intent. The first test checks that the details request path is built
 * from the account, the order type and the id, and that the server's top text appears among the
 * Compose nodes' texts. The second test answers 500 first and expects the error title and its
 * reload button. It then swaps the answer, clicks reload and expects the details.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.app.clickText
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.WeldeTecOrderDetailsScreen
import my.beeline.hub.ui.weldetec.ordershistory.Order
import my.beeline.hub.ui.weldetec.ordershistory.OrderStatus
import org.koin.core.context.GlobalContext
import java.util.Date
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** An order picked in the orders history opens its details, which the app asks of the server for the signed-in account and shows. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OrderDetailsActivityJobTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    /**
     * `stopKoin` ends the global Koin context so the next test's reload can start it again, and
     * `shutdown` releases the server.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theOrderDetailsComeFromTheServerForTheAccount() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Built from the sub-account "fttb1", the type "CONNECT" and the id 42 that the order
        // below carries.
        val details = "/api/v2/telco/fttb/order/detail/fttb1/CONNECT/42"
        server.dispatcher = object : Dispatcher() {
            // Every request gets a 200 answer. The details path gets the details JSON, any path
            // ending in health-status gets an alive answer, and everything else gets an empty
            // object.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path == details) """{"topText":"Master visits on Monday","contactNum":"7051234567"}"""
                else if (request.path!!.endsWith("/health-status")) """{"isAlive":true}""" else "{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Preferences are fetched from GlobalContext after the reload, so this is the instance the
        // reloaded app uses.
        GlobalContext.get().get<Preferences>().subAccount = "fttb1"
        val order = Order(42, "CONNECT", "Home internet", Date(0), OrderStatus.IN_PROGRESS, null)

        // `setup()` runs the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, WeldeTecOrderDetailsScreen(order).getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // `takeRequest` returns null after 5 seconds without a request, which ends the sequence.
        // `any` stops at the first request with the details path and is false if none came before
        // that null.
        assertTrue(generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.any { it.path == details })
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        // Polls up to 100 times. Each round sleeps 100 ms of real time for the background network
        // and then advances the main looper by 100 ms, so the wait lasts about ten seconds at most
        // before the assert reports the texts seen.
        repeat(100) { if ("Master visits on Monday" !in texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } }
        assertTrue(texts().toString(), "Master visits on Monday" in texts())
    }

    /** Details refused by the server (500) show the error with its reload button; reloading shows the details. */
    @Test
    fun aRefusedDetailsLoadShowsTheErrorAndReloads() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A `var`, so the dispatcher reads its current value on each request; it is replaced
        // before the reload.
        var answer = MockResponse().setResponseCode(500)
        server.dispatcher = object : Dispatcher() {
            // Matching on the path's end ignores its prefix. Health checks here get "{}" like
            // every other path.
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("/CONNECT/42")) answer else MockResponse().setBody("{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().subAccount = "fttb1"
        val order = Order(42, "CONNECT", "Home internet", Date(0), OrderStatus.IN_PROGRESS, null)
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, WeldeTecOrderDetailsScreen(order).getActivityIntent(app)).setup().get()
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        // The same polling as the first test, parameterised by the text to wait for. It returns
        // silently after 100 rounds and leaves the next assert to fail.
        val await = { text: String -> repeat(100) { if (text !in texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } } }
        await("fmc_constructor_loading_error_button_title")
        assertTrue(texts().toString(), "fmc_constructor_loading_error_title" in texts())

        // The answer is swapped before the click, so the request that the reload makes gets the
        // details.
        answer = MockResponse().setBody("""{"topText":"Master visits on Monday"}""")
        activity.clickText("fmc_constructor_loading_error_button_title")
        await("Master visits on Monday")
        assertTrue(texts().toString(), "Master visits on Monday" in texts())
    }
}
