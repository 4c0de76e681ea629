/*
 * Opens OrderActivity for order "42" against a MockWebServer holding one queued page. The test
 * waits for the request, then polls the Compose tree until the page's title text appears, and
 * finally checks both the path that was asked for and the text that was shown.
 */
package my.beeline.selfservice.ui.order

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.OrderInfoScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The dashboard's order notice opens the order screen, which asks the server for the order and shows its page. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OrderActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theOrderPageFromTheServerIsShown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A single queued answer, so only the first request the activity makes gets the page.
        server.enqueue(MockResponse().setBody("""{"pages":[{"pageId":"1","pageType":"ORDER","elements":[
            {"elementId":"t","elementType":"TITLE","title":"Your SIM is on its way","text":"Your SIM is on its way"}]}]}"""))
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The phone number goes into the request path. The sub-account is set alongside it to the
        // same value.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        val activity = Robolectric.buildActivity(OrderActivity::class.java, OrderInfoScreen("42").getActivityIntent(app)).setup().get()
        // Blocks until the activity's request reaches the server, with a 10-second limit. The !!
        // fails the test if nothing came.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        var texts = emptyList<String>()
        // Up to 100 rounds of 100 ms sleep plus 100 ms of looper time. Once the text is found, the
        // remaining rounds do nothing.
        repeat(100) {
            if ("Your SIM is on its way" !in texts) {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                texts = activity.composeNodes().flatMap { it.texts() }
            }
        }

        // The path carries both the phone number and the order id handed to OrderInfoScreen.
        assertEquals("/selfservice/sim-replace/v2/7051234567/delivery/42", request.path)
        assertTrue(texts.toString(), "Your SIM is on its way" in texts)
    }
}
