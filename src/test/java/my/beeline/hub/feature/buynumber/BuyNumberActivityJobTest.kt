/*
 * Drives BuyNumberActivity under Robolectric with the app's real graph pointed at a MockWebServer.
 * The Telco URL is saved before the activity starts, the main looper is idled after each step, and
 * the identification activity's result is fed back by hand. One test checks that identification
 * starts first and that the request for available numbers follows it. The other finds the number
 * in the Compose tree and taps its row just beside the text.
 */
package my.beeline.hub.feature.buynumber

import my.beeline.hub.app.clickText
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.texts
import my.beeline.hub.core_identification.IdentificationActivity
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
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

/**
 * The start page sends the buyer through identification; once identified, the number list is asked for.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BuyNumberActivityJobTest {
    /**
     * Each test queues its number list here. tearDown stops Koin and shuts the server down, so the
     * next test starts with fresh ones.
     */
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** Opens the start page with one number on the server and taps Continue. */
    private fun openAndContinue(): BuyNumberActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Queued before the activity opens, so the first request the server gets receives this
        // body.
        server.enqueue(MockResponse().setBody("""[{"numbers":[{"ctn":"7051234567","displayCtn":"705 123 45 67","id":1,"marketcode":"M","price":"0"}]}]"""))
        // Saving the server's URL as the Telco environment points the app's Telco requests at this
        // server.
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        val activity = Robolectric.buildActivity(BuyNumberActivity::class.java, BuyNumberActivity.getIntent(app)).setup().get()
        // Idling the main looper runs the work that setup and the click posted before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
        activity.clickText("continue")
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun continueRunsIdentificationThenAsksTheServerForNumbers() {
        val activity = openAndContinue()

        val identification = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IdentificationActivity::class.java.name, identification.intent.component?.className)
        // Feeding back RESULT_OK completes identification, and only after that is the number list
        // requested.
        shadowOf(activity).receiveResult(identification.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Waits up to ten seconds for the request, whose ctn query is empty.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/v1/numbers/available?ctn=", request.path)
    }

    /** A tap on a number's coloured row beside its text picks the number, and Continue shows. */
    @Test
    fun aTapBesideANumbersTextPicksIt() {
        val activity = openAndContinue()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)

        fun number() = activity.composeNodes().firstOrNull { "705 123 45 67" in it.texts() }
        // Polls up to 100 times, 100 ms apart, because the list only shows once the server's
        // answer arrives.
        repeat(100) { if (number() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // Before a number is picked, Continue is not shown.
        assertEquals(false, activity.composeNodes().any { "continue" in it.texts() })
        val text = number()!!.boundsInRoot
        val root = activity.window.decorView.composeRoot() as View
        val x = text.left - 8 * root.resources.displayMetrics.density // inside the row's 16 dp side padding
        val time = SystemClock.uptimeMillis()
        // A down and an up with the same timestamp, at the text's vertical centre, make one tap on
        // the Compose root view.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, text.center.y, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The number is now picked, so Continue appears.
        assertTrue(activity.composeNodes().any { "continue" in it.texts() })
    }
}
