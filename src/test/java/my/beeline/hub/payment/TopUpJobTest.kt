package my.beeline.hub.payment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.TopUpScreen
import my.beeline.hub.payment.web.PaymentWebActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TopUpJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    private fun android.view.View.all(): List<android.view.View> = listOf(this) +
        ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theTopUpScreenTakesTheGivenAmountAndStartsThePayment() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"url":"https://pay.example/form","amount":"500"}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())

        val activity = Robolectric.buildActivity(PaymentActivity::class.java, TopUpScreen(500, "7001234567").getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val component = activity.component.value
        assertEquals(500, component.state.value.initialAmount)

        component.pay(500, "7001234567")
        shadowOf(Looper.getMainLooper()).idle()
        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("500"))

        // The payment page the server gave opens in the app's web screen (its answer comes on another thread)
        repeat(100) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentWebActivity::class.java.name, next.component!!.className)
        val web = Robolectric.buildActivity(PaymentWebActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = web.window.decorView.all().filterIsInstance<android.webkit.WebView>().single()
        assertEquals("https://pay.example/form?utm_source=my_beeline", shadowOf(webView).lastLoadedUrl)
    }
}
