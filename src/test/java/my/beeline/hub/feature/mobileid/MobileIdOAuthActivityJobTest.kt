/*
 * Drives a whole sign-in through a local MockWebServer. It points the identity and telco hosts at
 * that server and sends the app's own redirect address, carrying a code, as a VIEW intent.
 * Whichever app activity resolves that intent is then run. The test checks three things: the code
 * is posted to the token endpoint, the returned access token and the username from its payload end
 * up in Preferences, and the next activity started is the PIN creation screen. Koin and the server
 * are torn down after each test.
 */
package my.beeline.hub.feature.mobileid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.endpoint.Environment2
import app.mobileid.di.UrlProvider
import app.environment.EnvironmentUrlStore
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The sign-in page's redirect (its one-time code) reaches the app, which trades it for tokens and keeps them. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MobileIdOAuthActivityJobTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clears the global Koin context the test read its dependencies from, so the next test's
        // application can build its own.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun redirectCodeSignsIn() {
        // URL-safe, unpadded, unwrapped Base64 is the segment encoding JWTs use, so the app can
        // read the payload back as JSON.
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // Three dot-separated segments: a header, a payload holding preferred_username, and a
        // fixed signature segment. The assertions below expect the phone number to come from
        // preferred_username.
        val jwt = b64("""{"alg":"none"}""") + "." + b64("""{"preferred_username":"7771234567"}""") + ".c2ln"
        // Any path ending in /token gets the token JSON, with the built JWT as access_token. Every
        // other request gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.endsWith("/token")) MockResponse().setBody("""{"access_token":"$jwt","refresh_token":"r1","expires_in":300}""")
                else MockResponse().setResponseCode(404)
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // The identity base ends in /oidc/, which is why the expected token path is /oidc/token.
        EnvironmentUrlStore(app).save(Environment2.MobileIdEnvironment.instance, server.url("/oidc/").toString())
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        // The sign-in page sends the browser back to the app's own redirect address with the code.
        val redirect = GlobalContext.get().get<UrlProvider>().url + "?code=c0de"
        // setPackage keeps resolution inside the app, and resolveActivity then names the activity
        // that handles the redirect, so the test never hard-codes it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).setPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>
        ShadowChoreographer.setPaused(true) // frames only when the test's clock moves: the loading overlay animates forever
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // With the choreographer paused, advancing the main looper 500 ms runs the posted work
        // that starts the code exchange.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Waits up to 10 s and returns null on timeout; the !! turns a timeout into a failure
        // here.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/oidc/token", request.path)
        // The code is sent in the request body, not the URL.
        assertTrue(request.body.readUtf8().contains("code=c0de"))
        val preferences = GlobalContext.get().get<Preferences>()
        // The token is stored off the main thread. Each round sleeps 100 ms of real time and
        // advances the looper 100 ms, for at most 100 rounds, until the phone number shows up.
        repeat(100) { if (preferences.phoneNumber != "7771234567") { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertEquals("7771234567", preferences.phoneNumber)
        assertEquals(jwt, preferences.authToken)
        // signed in, the app goes on to create the PIN
        repeat(50) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertEquals(my.beeline.hub.feature.pin.feature.create.root.CreatePinRootActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
