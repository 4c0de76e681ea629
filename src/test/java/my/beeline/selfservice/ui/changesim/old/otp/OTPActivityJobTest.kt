/*
 * Opens OTPActivity for the identification step against a MockWebServer and follows it to a
 * successful finish. The first queued reply, an empty one, answers the code request sent on
 * opening; the second answers the check of the typed code with success. The test checks that first
 * request's path and body, types a code into the single text field, then polls until the activity
 * finishes with RESULT_OK.
 */
package my.beeline.selfservice.ui.changesim.old.otp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.R
import my.beeline.hub.environment.model.Environment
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

/** The identification's SMS step: the code is asked for on opening, the typed code is checked by the server and the step returns OK. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OTPActivityJobTest {
    private val server = MockWebServer()

    /**
     * Stopping Koin clears the global context that reloadWithEnvironment filled.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theTypedCodeIsCheckedAndTheStepReturnsOk() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Replies are served in queue order, so this order must match the order in which the
        // activity sends its two requests.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse().setBody("""{"success":true,"message":""}"""))
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // This number becomes part of both request paths checked below.
        GlobalContext.get().get<Preferences>().phoneNumber = "7051234567"

        // the intent IdentificationActivity's continue builds (OTPActivity.startOtpActivityForResult)
        val intent = Intent(app, OTPActivity::class.java)
            .putExtra(OTPActivity.EXTRA_TYPE, "IDENTIFICATION").putExtra(OTPActivity.IS_AUTH_ZONE, false)
        val activity = Robolectric.buildActivity(OTPActivity::class.java, intent).setup().get()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/telco/otp/7051234567/request", request.path)
        // The type passed in EXTRA_TYPE travels in the request body, read here as UTF-8.
        assertTrue(request.body.readUtf8().contains("IDENTIFICATION"))

        // the layout's one text field holds the code (the binding's etPins), on screen below the pin cells
        val input = activity.window.decorView.touchables.filterIsInstance<EditText>().single()
        assertTrue(input.height > 0 && input.top >= activity.findViewById<View>(R.id.pinCode)!!.bottom)
        // Setting the text alone sends the check; no button is pressed.
        input.setText("1234")
        val check = server.takeRequest(10, TimeUnit.SECONDS)!!
        // Polls up to 100 rounds until the activity finishes; each sleep lets the reply arrive,
        // and idleFor runs its handling on the main looper.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

        assertTrue(check.path, check.path!!.startsWith("/telco/otp/7051234567"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
