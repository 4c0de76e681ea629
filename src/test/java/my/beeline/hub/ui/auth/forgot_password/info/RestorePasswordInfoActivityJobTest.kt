/*
 * Drives the forgot-password path of the password step under Robolectric, against a MockWebServer
 * that answers for the backend. Each test points the app's Telco environment at the server, opens
 * PasswordConfirmActivity with the intent PasswordConfirmScreen builds, and clicks the
 * forgot-password link. The account lookup's answer decides what follows. An e-mail alone starts
 * RestorePasswordInfoActivity, which must POST the e-mail verification request. A contact number
 * plus an e-mail shows a sheet instead, and its cancel and e-mail choices are checked. Answers
 * arrive asynchronously, so the tests poll with short sleeps and main-looper idling.
 */
package my.beeline.hub.ui.auth.forgot_password.info

import android.content.Intent
import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.PasswordConfirmScreen
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertNull

/** The password step's "forgot password" asks for the account's contacts; with an e-mail alone the info screen asks the server to mail the reset link. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class RestorePasswordInfoActivityJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Koin's global context outlives the test instance, so it is stopped here before the next
        // test sets the app up again.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun forgotPasswordMailsTheResetLinkToTheAccountsEmail() {
        val app = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() { // the screen's health check asks the same server: it is alive
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.endsWith("/health-status") -> """{"isAlive":true}"""
                // The lookup returns only an e-mail, which is what makes the click open the info
                // screen directly; every other path, including the POST checked below, gets an
                // empty JSON object.
                request.path == "/api/v1/fttb/reset-password/7001234567" -> """{"email":"user@mail.kz"}"""
                else -> "{}"
            })
        }
        (app as App).reloadWithEnvironment(Environment.Telco, server.url("/").toString())

        // The password step as PasswordConfirmScreen opens it (adding a home-internet account)
        val step = Robolectric.buildActivity(PasswordConfirmActivity::class.java, PasswordConfirmScreen("7001234567", "Home").getActivityIntent(app)).setup().get()
        step.findViewById<View>(R.id.tv_forgot_password)!!.performClick()
        var intent: Intent? = null
        // Polls up to 50 rounds of a 100 ms sleep and a main-looper idle, about five seconds;
        // nextStartedActivity consumes the intent, so the loop stops once one is captured.
        repeat(50) { if (intent == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); intent = shadowOf(step).nextStartedActivity } }
        assertEquals(RestorePasswordInfoActivity::class.java.name, intent?.component?.className)
        // Robolectric only records started activities, so the captured intent is built into a new
        // activity here.
        val activity = Robolectric.buildActivity(RestorePasswordInfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Reads recorded requests until the first POST, skipping health checks and the lookup GET;
        // if none comes within 10 s, takeRequest returns null, the sequence ends and first throws
        // NoSuchElementException.
        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.method == "POST" }
        assertEquals("POST", request.method)
        assertEquals("/api/v1/fttb/reset-password/send-email-verification/7001234567", request.path)
        // The answer closes the progress overlay.
        val progress = activity.findViewById<View>(R.id.fl_progress)!!
        // Same five-second polling, this time until the answer to the POST hides the overlay.
        repeat(50) { if (progress.visibility != View.GONE) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun withPhoneAndEmailTheSheetsEmailWayMailsTheLinkAndCancelOnlyCloses() {
        val app = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.endsWith("/health-status") -> """{"isAlive":true}"""
                // With a contact number as well as an e-mail, the click shows a choice sheet
                // instead of opening the info screen.
                request.path == "/api/v1/fttb/reset-password/7001234567" -> """{"contactNumber":"7051234567","email":"user@mail.kz"}"""
                else -> "{}"
            })
        }
        (app as App).reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val step = Robolectric.buildActivity(PasswordConfirmActivity::class.java, PasswordConfirmScreen("7001234567", "Home").getActivityIntent(app)).setup().get()
        // Clicks forgot password and polls about five seconds for the sheet, looking for the tag
        // RestoreWayBottomSheet in the child manager of each of the step's fragments; the !! fails
        // the test if none appears.
        fun sheet(): DialogFragment {
            step.findViewById<View>(R.id.tv_forgot_password)!!.performClick()
            var shown: DialogFragment? = null
            repeat(50) { if (shown == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
                shown = step.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("RestoreWayBottomSheet") as? DialogFragment } } }
            return shown!!
        }

        // The sheet is opened twice: first to check that cancel starts nothing and removes the
        // sheet, then a fresh one for the e-mail way.
        val cancelled = sheet()
        cancelled.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(step).nextStartedActivity)
        assertEquals(false, cancelled.isAdded)

        sheet().requireView().findViewById<View>(R.id.tv_email_way)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the started RestorePasswordInfoActivity is checked here; the first test covers the
        // POST it sends.
        assertEquals(RestorePasswordInfoActivity::class.java.name, shadowOf(step).nextStartedActivity?.component?.className)
    }
}
