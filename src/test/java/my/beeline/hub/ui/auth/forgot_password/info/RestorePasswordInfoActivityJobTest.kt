package my.beeline.hub.ui.auth.forgot_password.info

import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.environment.model.Environment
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

/** J03: the restore-password info screen asks the server to mail the reset link for the account. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class RestorePasswordInfoActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun requestsResetEmailForAccount() {
        val app = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() { // the screen's health check asks the same server: it is alive
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (request.path!!.endsWith("/health-status")) """{"isAlive":true}""" else "{}")
        }
        (app as App).reloadWithEnvironment(Environment.Telco, server.url("/").toString())

        val intent = RestorePasswordInfoActivity.getIntent(app, "7001234567", "user@mail.kz")
        val activity = Robolectric.buildActivity(RestorePasswordInfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.method == "POST" }
        assertEquals("POST", request.method)
        assertEquals("/api/v1/fttb/reset-password/send-email-verification/7001234567", request.path)
        // The answer closes the progress overlay.
        val progress = activity.findViewById<View>(R.id.fl_progress)!!
        repeat(50) { if (progress.visibility != View.GONE) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.GONE, progress.visibility)
    }
}
