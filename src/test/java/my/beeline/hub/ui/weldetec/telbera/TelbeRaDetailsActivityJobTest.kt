package my.beeline.hub.ui.weldetec.telbera

import android.os.Looper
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

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TelbeRaDetailsActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun asksTheTvOfferDetails() {
        server.enqueue(MockResponse().setResponseCode(409).setBody("{}"))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // As the home-internet tariff page opens its "Subscriptions" offer.
        val offer = Offer("TVOD1", "", null, "1", "Subscriptions", "42", null, null, null)
        val intent = TelbeRaDetailsScreen(SolsaRix.OfferV1("TV", offer), "my_tariff").getActivityIntent(app)
        ShadowChoreographer.setPaused(true) // the loading spinner animates without end
        Robolectric.buildActivity(TelbeRaDetailsActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val url = server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/api/v2/telco/fttb/special-offers/detail/tvod", url.encodedPath)
        assertEquals("42", url.queryParameter("campaignId"))
    }
}
