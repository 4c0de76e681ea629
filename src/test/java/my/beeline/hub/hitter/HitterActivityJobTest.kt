/*
 * Runs the whole app against a local MockWebServer and checks that opening the hitter screen with
 * no playlist id makes it ask the backend for the showcase playlists. The environment is pointed
 * at the server before the activity is built. After each test, Koin is stopped and the server is
 * shut down.
 */
package my.beeline.hub.hitter

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.dynamic_feature.HitterFacade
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class HitterActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun opensTheMusicScreen() {
        // Any path that does not end in the health path gets an empty JSON object, so no request
        // fails for lack of a queued response.
        server.dispatcher = object : Dispatcher() { // the screen's health check asks the same server: it is alive
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (request.path!!.endsWith("/health-status")) """{"isAlive":true}""" else "{}")
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one
        // Points the Telco environment at the mock server's root URL before the activity is built,
        // so the screen's requests reach this server.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // A null argument builds the intent without a playlist id.
        val intent = HitterFacade.getHitterActivityIntent(null)
        ShadowChoreographer.setPaused(true) // frames only when the test's clock moves
        Robolectric.buildActivity(HitterActivity::class.java, intent).setup()
        // Moves the paused clock 500 ms so the activity's first frames and startup work run before
        // any request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val paths = mutableListOf<String>()
        // Takes recorded requests in arrival order, each with a wait of up to 10 seconds. A
        // timeout gives null, which ends the sequence, and any stops at the first playlists
        // request. Every path seen goes into paths, so a failure message lists what was asked
        // instead.
        val asked = generateSequence { server.takeRequest(10, TimeUnit.SECONDS)?.requestUrl?.encodedPath }.onEach { paths += it }.any { it == "/mb-backend/api/v1/p/showcase/playlists" }
        assertTrue(paths.toString(), asked)
    }
}
