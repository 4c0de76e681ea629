/*
 * Drives a balance top-up end to end in Robolectric against a MockWebServer. The top-up screen
 * posts the payment, and the app opens the server's payment page in its web screen. That page
 * polls the payment's status, and the app then opens the status page. Each test builds this chain
 * through payAndOpenStatus, then checks the status page's shown texts, views and rating sheet. The
 * shared server, the recorded POST bodies and the asked translation keys hold state for one test,
 * and tearDown stops Koin and the server.
 */
package my.beeline.hub.payment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import localization.Translator
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.allViews
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.rating.RatingDialog
import my.beeline.hub.navigation.TopUpScreen
import my.beeline.hub.payment.status.PaymentStatusActivity
import my.beeline.hub.payment.web.PaymentWebActivity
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
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TopUpJobTest {
    /**
     * One server per test; payAndOpenStatus installs its dispatcher before the app is pointed at
     * it.
     */
    private val server = MockWebServer()
    private val posted = mutableListOf<String>()
    /**
     * A thread-safe list, so keys recorded by the translator from any thread can be read by the
     * test.
     */
    private val translated = CopyOnWriteArrayList<String>()

    /**
     * Stopping Koin lets the next test's reloadWithEnvironment start a fresh container.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    /**
     * Runs up to 100 rounds of 100 ms of real sleep plus 100 ms of main-looper time, about 10 s at
     * most. It never fails on its own: once the condition holds, the remaining rounds do nothing,
     * and on timeout the caller's next assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    /** Pays [amount] from the top-up screen, follows the payment page to the status page the app opens, and returns it. */
    private fun payAndOpenStatus(amount: Int, status: String): PaymentStatusActivity {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath leaves out any query string, so the endsWith and contains checks see
                // only the path.
                val path = request.requestUrl!!.encodedPath
                // Every POST body is kept; the check after the payment call expects exactly one.
                if (request.method == "POST") posted += request.body.readUtf8()
                // The status answers after a second, when the payment page's screen is up and listening, as a real payment's does
                if (path.endsWith("/payment/ref-1")) return MockResponse().setBody(status).setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS)
                return MockResponse().setBody(when {
                    path.endsWith("/health-status") -> """{"isAlive":true}"""
                    path.contains("/meta-data") -> """{"status":"ACTIVE","votingType":0,"commentsList":[{"id":1,"comment":"Fast"}]}"""
                    // Any other POST is taken as the payment request. Its answer echoes the amount
                    // and gives the reference ref-1 that the status poll above asks for.
                    request.method == "POST" -> """{"url":"https://pay.example/form","amount":"$amount","customerReference":"ref-1"}"""
                    else -> "{}"
                })
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        // Both of these environments are pointed at the mock server too, and Telco becomes the
        // active one.
        listOf(Environment.MainSite, Environment.DorteDor).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        // The number set here is the same one the screen is opened and paid with.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }
        // Keys come back as they are (no locale is stored), as the app's own translator gives them; the keys asked are kept
        loadKoinModules(module { single<Translator> { Translator { key -> translated += key; key } } })

        // setup() takes the activity through create, start and resume, with the amount and number
        // in its intent.
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, TopUpScreen(amount, "7001234567").getActivityIntent(app)).setup().get()
        // Runs the main-thread work the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle()
        val component = activity.component.value
        assertEquals(amount, component.state.value.initialAmount)
        component.pay(amount, "7001234567")
        // The payment page the server gave opens in the app's web screen (its answer comes on another thread)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Prints the recorded bodies on failure; single() fails on zero or several POSTs.
        assertTrue(posted.toString(), posted.single().contains("$amount"))
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentWebActivity::class.java.name, next.component!!.className)
        val web = Robolectric.buildActivity(PaymentWebActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = web.window.decorView.allViews().filterIsInstance<android.webkit.WebView>().single()
        // The page is the server's URL with utm_source appended.
        assertEquals("https://pay.example/form?utm_source=my_beeline", shadowOf(webView).lastLoadedUrl)
        // The page's status poll answers; the status page opens with it
        waitFor { shadowOf(web).peekNextStartedActivity() != null }
        val statusIntent: Intent = shadowOf(web).nextStartedActivity
        assertEquals(PaymentStatusActivity::class.java.name, statusIntent.component!!.className)
        return Robolectric.buildActivity(PaymentStatusActivity::class.java, statusIntent).setup().get()
    }

    /**
     * Looks for the RatingDialog tag in each top-level fragment's child manager and returns the
     * first match, or null while the sheet is not yet shown.
     */
    private fun PaymentStatusActivity.sheet() = supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("RatingDialog") }

    /** The rating channel the status page asked for, and the scenario the sheet will post as positive_scenario. */
    private fun PaymentStatusActivity.rating() = translated.single { it.startsWith("nps.channel") } to
        (sheet() as RatingDialog).requireArguments().getParcelable<RatingDialog.Args>("args_rating")!!.isSuccessFlow

    /**
     * Only TextViews that are shown count, so hidden blocks' texts are left out.
     */
    private fun PaymentStatusActivity.texts() = window.decorView.allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    fun aPaidTopUpShowsItsStatusAndTheRatingSheet() {
        val status = payAndOpenStatus(700, """{"status":"SUCCESS","amount":700,"cardNum":"4400 **** 1234","description":["Paid"]}""")
        waitFor { status.sheet() != null }
        // The amount 700 from the status answer is shown as "700 ₸".
        assertTrue(status.texts().toString(), status.texts().containsAll(listOf("700 ₸", "4400 **** 1234")))
        // A SUCCESS status asks for the positiv channel and posts a success flow.
        assertEquals("nps.channel.balance_payment.positiv" to true, status.rating())
    }

    /** A paid top-up's status page hides the spinner and shows the result block. */
    @Test
    fun aPaidTopUpHidesTheSpinnerAndShowsTheResult() {
        val status = payAndOpenStatus(700, """{"status":"SUCCESS","amount":700,"cardNum":"4400 **** 1234","description":["Paid"]}""")
        waitFor { status.sheet() != null }
        // The status page's answer has arrived once the sheet is up, so the spinner frame is gone.
        assertEquals(View.GONE, status.findViewById<View>(R.id.progress_frame_layout)!!.visibility)
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.linear_layout)!!.visibility)
    }

    @Test
    fun aDeclinedTopUpShowsTheServersReason() {
        val status = payAndOpenStatus(700, """{"status":"FAILED","description":["Card declined","Try another card"]}""")
        // Waits for the reason to appear first, then separately for the sheet.
        waitFor { "Card declined" in status.texts() }
        // Each entry of the description array is shown as its own text.
        assertTrue(status.texts().toString(), status.texts().containsAll(listOf("Card declined", "Try another card")))
        waitFor { status.sheet() != null }
        assertEquals("nps.channel.balance_payment.negativ" to false, status.rating())
    }

    /** A declined top-up whose status carries no reason still opens its status page. */
    @Test
    fun aDeclinedTopUpWithoutAReasonOpensItsStatus() {
        // With no description, the negative rating still appears.
        val status = payAndOpenStatus(700, """{"status":"FAILED"}""")
        waitFor { status.sheet() != null }
        assertEquals("nps.channel.balance_payment.negativ" to false, status.rating())
    }
}
