package my.beeline.hub.ui.beeline_pay_services.happy_star

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TelneRoMainActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun opensTheLotteryPages() {
        server.dispatcher = object : Dispatcher() { // the screen's health check asks the same server: it is alive
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (request.path!!.endsWith("/health-status")) """{"isAlive":true}""" else "{}")
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        AndroidEnvironmentPreferences(app).saveUrl(Environment.DorteDor, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        Robolectric.buildActivity(TelneRoMainActivity::class.java, TelneRoMainActivity.getIntent(app, 0)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val paths = mutableListOf<String>()
        generateSequence { server.takeRequest(10, TimeUnit.SECONDS)?.requestUrl?.encodedPath }.onEach { paths += it }.any { paths.containsAll(listOf("/v2/sz/game", "/v2/sz/ticket")) }
        // The game page and the tickets page each ask the payments server for their list.
        assertTrue(paths.toString(), paths.containsAll(listOf("/v2/sz/game", "/v2/sz/ticket")))
    }
}
