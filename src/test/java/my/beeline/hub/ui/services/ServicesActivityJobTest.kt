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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.TimeUnit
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

/** J14: the services link opens the services list, which shows the stored dashboard's available services, and its second tab the connected ones. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ServicesActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theServicesLinkListsTheStoredServices() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[{"offerId":"MUSIC","product":{"id":"MUSIC","name":"Music Plus","balanceCategory":"none",
              "price":{"text":"990 T"}}}],
              "connectedServices":[{"offerId":"SPAM","state":"connected","product":{"id":"SPAM","name":"Antispam","balanceCategory":"none"}}]}""",
            DashboardResponse::class.java,
        )
        val link = "https://bee.gg/services"
        val handler = GlobalContext.get().get<DeeplinkHandlerListProvider>().getDeeplinkHandlers().first { it.canHandle(link) }
        val screen = runBlocking { handler.createScreen(link) }!!

        val activity = Robolectric.buildActivity(ServicesActivity::class.java, screen.getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), "Music Plus" in texts)
        assertTrue(texts.toString(), "990 T" in texts)

        // the second tab (its label is the untranslated key here) lists the connected service
        activity.clickText("subscription.list.connected")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val connected = activity.composeNodes().flatMap { it.texts() }
        assertTrue(connected.toString(), "Antispam" in connected && "Music Plus" !in connected)
    }

    /** J14 order path: a B2B user's turbo-button entry offers its packages; the chosen one is ordered, and confirming connects that order. */
    @Test
    fun aChosenPackageIsOrderedAndConnected() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"orderId":7,"allowed":true,"title":"Add 5 GB?","message":"500 T"}"""))
        server.enqueue(MockResponse().setBody("""{"successful":true,"title":"Done"}"""))
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply {
            phoneNumber = "7051234567"; subAccount = "7051234567"; saveUserType("7051234567", "MOBILE_B2B")
            dashboard = Gson().fromJson(
                """{"postpaidBalanceCategories":[{"id":"internet","actions":[{"type":"TURBO_BUTTON","name":"Turbo button","offers":[]}]}],
                  "availableServices":[{"offerId":"TRB5","product":{"id":"TRB5","name":"Turbo 5","price":{"value":{"text":"500 T"}},
                  "bundleGroups":[{"showGroup":true,"showHeader":true,"bundles":[{"value":{"amount":5,"text":"5 GB"}}]}]}}]}""",
                DashboardResponse::class.java,
            )
        }
        val activity = Robolectric.buildActivity(ServicesActivity::class.java, ServicesActivity.getIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.clickText("Turbo button")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.clickText("+ 5 GB")
        val create = server.takeRequest(10, TimeUnit.SECONDS)!!
        var texts = emptyList<String>()
        repeat(50) {
            if ("Add 5 GB?" !in texts) {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                texts = activity.composeNodes().flatMap { it.texts() }
            }
        }
        assertTrue(texts.toString(), "Add 5 GB?" in texts)
        activity.clickText("connect")
        val connect = server.takeRequest(10, TimeUnit.SECONDS)!!

        assertEquals("POST", create.method)
        val createBody = create.body.readUtf8()
        assertTrue(create.path + createBody, create.path!!.endsWith("/orders") && "\"offerId\":\"TRB5\"" in createBody)
        assertEquals("PUT", connect.method)
        assertTrue(connect.path!!, connect.path!!.endsWith("/orders/7"))
    }
}
