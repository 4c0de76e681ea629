/*
 * Opens TelbeRaDetailsActivity for a TV offer wrapped in `SolsaRix.OfferV1` against a
 * MockWebServer. The first test checks only the request: its path and the `campaignId` query
 * parameter taken from the offer. The second test serves the offer's details and waits for the
 * offer title. It clicks connect, confirms "yes" on the sheet, which lives in a dialog window of
 * its own, and waits for the success key. It then takes the recorded requests until the PUT and
 * checks its path and that its body carries the details' date-time string.
 */
package my.beeline.hub.ui.weldetec.telbera

import android.os.Looper
import java.time.Duration
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.TelbeRaDetailsScreen
import my.beeline.hub.ui.dashboard.presentation.weldetec.Offer
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TelbeRaDetailsActivityJobTest {
    private val server = MockWebServer()

    /**
     * `stopKoin` ends the global Koin context so the next test's reload can start it again, and
     * `shutdown` releases the server.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun asksTheTvOfferDetails() {
        // With no dispatcher set, the server answers from its queue, so the first request gets
        // this 409. The test looks only at that request, not at what the screen does with the
        // answer.
        server.enqueue(MockResponse().setResponseCode(409).setBody("{}"))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // As the home-internet tariff page opens its "Subscriptions" offer.
        val offer = Offer("TVOD1", "", null, "1", "Subscriptions", "42", null, null, null)
        val intent = TelbeRaDetailsScreen(SolsaRix.OfferV1("TV", offer), "my_tariff").getActivityIntent(app)
        // A paused choreographer runs no frame callbacks, so `idle()` can return even though the
        // spinner would otherwise keep scheduling frames.
        ShadowChoreographer.setPaused(true) // the loading spinner animates without end
        Robolectric.buildActivity(TelbeRaDetailsActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits up to 10 seconds for the first request; the `!!` fails the test if none came.
        val url = server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
        // `encodedPath` excludes the query, which is checked separately below.
        assertEquals("/api/v2/telco/fttb/special-offers/detail/tvod", url.encodedPath)
        assertEquals("42", url.queryParameter("campaignId"))
    }

    /** The offer's details from the server are shown; connect, confirmed on its sheet, posts the offer and shows its success. */
    @Test
    fun theTvOfferIsShownAndConnected() {
        server.dispatcher = object : Dispatcher() {
            // Routing on `encodedPath` makes the query string irrelevant. Every other path gets
            // "{}" with status 200.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/api/v2/telco/fttb/special-offers/detail/tvod" -> """{"pageTitle":"TV","offerTitle":"Cinema plus","offerDescription":"Films",
                    "feeSectionTitle":"Fee","subscriptionFee":{"title":"Monthly","price":{"value":990,"unit":"T"}},
                    "offerPrice":{"title":"Now","price":{"value":0,"unit":"T"}},"packagePriceWithoutDiscount":null,"packagePriceWithDiscount":null,
                    "dateTimeStringForSuz":"2026-12-19T10:00","offerTvodTitle":null,"offerTvodDescription":null,"imageTvodUrl":null}"""
                else -> "{}"
            })
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Both values are written to the reloaded app's Koin Preferences before the activity
        // starts.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "0001234567"; subAccount = "0001234567" }
        val offer = Offer("TVOD1", "", null, "1", "Subscriptions", "42", null, null, null)
        val intent = TelbeRaDetailsScreen(SolsaRix.OfferV1("TV", offer), "my_tariff").getActivityIntent(app)
        ShadowChoreographer.setPaused(true) // the loading spinner animates without end
        val activity = Robolectric.buildActivity(TelbeRaDetailsActivity::class.java, intent).setup().get()
        // Gives an empty list while the decor view has no Compose root, so the polling can call it
        // before the content is attached.
        fun texts() = if (activity.window.decorView.composeRoot() == null) emptyList() else activity.composeNodes().flatMap { it.texts() }
        // Up to 50 rounds, each sleeping 100 ms of real time and advancing the looper by 300 ms.
        // It returns silently, so the assert after it is what fails.
        fun idleUntil(text: String) = repeat(50) { if (text !in texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) } }
        idleUntil("Cinema plus")
        assertTrue(texts().toString(), "Cinema plus" in texts())
        activity.clickText("connect")
        // the confirm sheet is a dialog window of its own
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.composeRoot() != null }
        // `!= true` also covers a null sheet or a null node list, so the loop keeps waiting until
        // a node with "yes" exists.
        repeat(50) { if (sheet()?.composeNodes()?.any { "yes" in it.texts() } != true) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) } }
        sheet()!!.clickText("yes")
        idleUntil("fmc_constructor_activate_success_title")
        assertTrue(texts().toString(), "fmc_constructor_activate_success_title" in texts())
        // Requests are taken in arrival order, so the earlier GETs are skipped. A 1-second timeout
        // returns null and ends the sequence, and `first` then throws if no PUT came.
        val connect = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "PUT" }
        assertEquals("/api/v2/telco/fttb/special-offers/connect/tvod", connect.path)
        // The body is read as UTF-8 and must contain the date-time string from the details answer.
        assertTrue(connect.body.readUtf8().contains("2026-12-19T10:00"))
    }
}
