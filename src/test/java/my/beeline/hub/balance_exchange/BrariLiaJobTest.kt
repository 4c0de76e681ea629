/*
 * Drives the balance-exchange screen end to end against a local mock server. The test seeds the
 * signed-in number and a stored dashboard, opens the screen for internet, and moves the seek bar
 * to two steps. It then taps exchange and replays the started order intent as its own dialog
 * activity, where it taps Confirm. Finally it checks the JSON the app posted and that the
 * follow-up PUT was sent.
 */
package my.beeline.hub.balance_exchange

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.BrariLiaScreen
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar
import my.beeline.hub.ui.borrowmoney.shown
import my.beeline.hub.ui.dialog.OrderDialogActivity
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
import java.util.concurrent.TimeUnit

/**
 * The custom runner together with the real App class gives the test the app's own startup and
 * dependency graph.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BrariLiaJobTest {
    private val server = MockWebServer()

    /**
     * Koin's global context is stopped so the next test can start a fresh one, and the mock server
     * is shut down.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun exchangeOfInternetOffersTheStepsTheDashboardAllowsAndOrdersTheChosenOnes() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val orders = "/api/v1/7051234567/accounts/7051234567/orders/balance-exchange"
        // Answers by path only, whatever the method; any path other than the two below gets an
        // empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path) {
                // The order reply carries orderId 5 and a single Confirm action whose link repeats
                // orderId=5, which is the id the PUT to "$orders/5" expects.
                orders -> """{"orderId":5,"allowed":true,"title":"Exchange 2 GB?","actions":[
                    {"name":"Confirm","value":"https://app.example/executeOrder?orderId=5&type=EXCHANGE","buttonStyle":"default","buttonPosition":"1"}]}"""
                "$orders/5" -> """{"title":"Exchanged","completed":true,"successful":true,"actions":[]}"""
                else -> "{}"
            })
        }
        // The app is pointed at the mock server's base URL, so every API call in this test reaches
        // the dispatcher above.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Both values equal the number in the orders path,
        // "/api/v1/7051234567/accounts/7051234567/…", so the request paths match the dispatcher's
        // cases.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        // Internet offers 2 GB exchangeable at a rate of 1 GB, and the seek bar below is expected
        // to top out at 2 steps.
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"brariLia":{"available":true,"balanceEnough":true,"detailsUrl":"",
              "internet":{"currentValue":{"amount":5,"unit":"GB","text":""},"exchangeableValue":{"amount":2,"unit":"GB","text":""},
                "exchangeRate":{"amount":1,"unit":"GB","text":""}},
              "calls":{"currentValue":{"amount":100,"unit":"MIN","text":""},"exchangeableValue":{"amount":100,"unit":"MIN","text":""},
                "exchangeRate":{"amount":50,"unit":"MIN","text":""}}}}""",
            DashboardResponse::class.java,
        )
        val intent = BrariLiaScreen("internet").getActivityIntent(app)
        val activity = Robolectric.buildActivity(BrariLiaActivity::class.java, intent).setup().get()
        // Runs everything queued on the main looper so the screen has bound the dashboard before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The error layout must stay hidden, showing that the dashboard counted as exchangeable.
        assertEquals(2, activity.findViewById<CircularSeekBar>(R.id.circularSeekBar)!!.maxValue)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutError)!!.visibility)

        // Two steps chosen: the exchange button orders them in the order dialog, which confirms and shows the result
        activity.findViewById<CircularSeekBar>(R.id.circularSeekBar)!!.setProgress(2)
        (activity.supportFragmentManager.fragments.filterIsInstance<BrariLiaFragment>().single()).onProgressChanged(null, 2, true)
        // The progress callback is called by hand as if from the user (fromUser true); idling lets
        // its posted work finish before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnExchange)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent instead of launching it, so the dialog is built
        // from that same intent.
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, order?.component?.className)
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, order).setup().get()
        // Tapping Confirm is expected to run the order and show the "Exchanged" result returned
        // for "$orders/5".
        dialog.shown("Confirm")!!.performClick()
        assertTrue(dialog.shown("Exchanged") != null)
        // Drains recorded requests until takeRequest times out after one second and returns null.
        // They are keyed as "METHOD path", so a repeated request keeps only its last body.
        val sent = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.associate { "${it.method} ${it.path}" to it.body.readUtf8() }
        // Two steps of internet must be posted as exchangeStepsNumber 2 with target INTERNET.
        assertEquals("""{"exchangeStepsNumber":2,"exchangeTargetBalance":"INTERNET"}""", sent["POST $orders"])
        // On failure the message lists every recorded "METHOD path" key.
        assertTrue(sent.keys.toString(), "PUT $orders/5" in sent)
    }
}
