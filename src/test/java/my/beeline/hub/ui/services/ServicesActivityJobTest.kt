package my.beeline.hub.ui.services

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services link opens the services list, which shows the stored dashboard's available services, and its second tab the connected ones; a service tapped there opens its page from the server's banner. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ServicesActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** The services list as the services link opens it, over the stored dashboard; the server answers a service's banner with [banner]. */
    private fun servicesList(banner: MockResponse): ServicesActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.startsWith("/telco/v1/service/banner?soc=spam")) banner else MockResponse().setBody("{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[{"offerId":"MUSIC","product":{"id":"MUSIC","name":"Music Plus","balanceCategory":"none",
              "price":{"text":"990 T"}}},{"offerId":"CLOUD","product":{"id":"CLOUD","name":"Cloud 50","balanceCategory":"none"}}],
              "connectedServices":[{"offerId":"SPAM","state":"connected","product":{"id":"SPAM","name":"Antispam","balanceCategory":"none"}}]}""",
            DashboardResponse::class.java,
        )
        val link = "https://bee.gg/services"
        val handler = GlobalContext.get().get<DeeplinkHandlerListProvider>().getDeeplinkHandlers().first { it.canHandle(link) }
        val screen = runBlocking { handler.createScreen(link) }!!

        val activity = Robolectric.buildActivity(ServicesActivity::class.java, screen.getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theServicesLinkListsTheStoredServices() {
        val activity = servicesList(MockResponse().setBody("""{"title":"Antispam","sections":[
                    {"type":"IMAGE_HEADER","title":"Antispam","description":"Calls from spam are blocked","price":"290 T"},
                    {"type":"DESCRIPTION_SECTION","title":"Terms","description":"Billed monthly"},{"type":"NEW_KIND"}]}"""))

        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), "Music Plus" in texts && "Cloud 50" in texts)
        assertTrue(texts.toString(), "990 T" in texts)

        // the second tab (its label is the untranslated key here) lists the connected service
        activity.clickText("subscription.list.connected")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val connected = activity.composeNodes().flatMap { it.texts() }
        assertTrue(connected.toString(), "Antispam" in connected && "Music Plus" !in connected)

        // a service tapped in the list opens its page with the sections the server describes
        activity.clickText("Antispam")
        var page = emptyList<String>()
        repeat(50) { if ("Billed monthly" !in page) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); page = activity.composeNodes().flatMap { it.texts() } } }
        assertTrue(page.toString(), "Billed monthly" in page && "290 T" in page) // the fee from its image header
    }

    /** A server error on the service's banner: the app opens the service's own details page instead (its old way). */
    @Test
    fun aBannerServerErrorOpensTheServicesDetailsPage() {
        val activity = servicesList(MockResponse().setResponseCode(500))
        activity.clickText("subscription.list.connected")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.clickText("Antispam")
        var started: android.content.Intent? = null
        repeat(50) { if (started?.component?.className != PricePlanDetailsActivity::class.java.name) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); started = shadowOf(activity).nextStartedActivity ?: started } }
        assertEquals(PricePlanDetailsActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.getStringExtra("KEY_INTENT_OFFER")!!.contains("Antispam"))
    }
}
