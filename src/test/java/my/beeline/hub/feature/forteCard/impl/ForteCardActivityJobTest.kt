/*
 * Follows the mfs-card deep link into ForteCardActivity with the app reloaded against a
 * MockWebServer. There, /mb/sso/auth records its request body and returns the token key-1, and
 * every other path answers an isAlive body. After a user is signed in, the test waits until the
 * screen says the card service is not available and ForteCardController holds key-1. It then
 * checks that the SSO request carried the phone and the device id, taps Close, and expects the
 * activity to be finishing.
 */
package my.beeline.hub.feature.forteCard.impl

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import deeplink2.DeeplinkInteractor
import forte.card.ForteCardScreen
import kotlinx.coroutines.runBlocking
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import sdk.ForteCardController
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ForteCardActivityJobTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theMfsCardLinkOpensTheCardScreenWithTheUsersKey() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The server's thread writes this list and the test thread reads it, so it needs to be
        // safe for concurrent use.
        val ssoBodies = CopyOnWriteArrayList<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only the exact SSO path records its body and returns the key.
                if (request.path == "/mb/sso/auth") {
                    ssoBodies += request.body.readUtf8()
                    return MockResponse().setBody("""{"token":{"token":"key-1"}}""")
                }
                return MockResponse().setBody("""{"isAlive":true}""")
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1") // a device has one; Robolectric's has none
        val koin = GlobalContext.get()
        val preferences = koin.get<Preferences>()
        preferences.auth("7051234567", "token", "refresh", 3600)
        preferences.pin = "1111"
        koin.get<AuthManager>().auth()

        val outcome = runBlocking { koin.get<DeeplinkInteractor>().handleDeeplink("https://links.example/mfs-card") } as DeeplinkInteractor.Outcome.Success
        // The deep link's last screen is a ForteCardScreen, and its intent opens the activity.
        val screen = outcome.screens.last() as ForteCardScreen
        ShadowChoreographer.setPaused(true) // the loading spinner animates without end
        val activity = Robolectric.buildActivity(ForteCardActivity::class.java, screen.createIntent(app)).setup().get()
        // The user's key comes from the identification service; the card SDK (its stand-in here) then
        // answers that the card service is not available, which the card screen shows.
        val deadline = System.currentTimeMillis() + 10_000
        // True once Compose has a root and some node's text is exactly the unavailable message.
        fun shown() = activity.window.decorView.composeRoot() != null &&
            activity.composeNodes().any { node -> node.texts().any { it == "The card service is not available" } }
        // Polls for up to ten seconds until both the message and the key are present, advancing
        // the main looper 50 ms per round.
        while (!(shown() && koin.get<ForteCardController>().userKey == "key-1") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(shown())
        // The username is the stored 7051234567 with a 7 in front, and the deviceId is the
        // ANDROID_ID set above.
        assertTrue(ssoBodies.first().contains("\"username\":\"77051234567\"") && ssoBodies.first().contains("\"deviceId\":\"device-1\""))
        assertTrue(koin.get<ForteCardController>().userKey == "key-1")

        // A tap on Close leaves the activity finishing after a short idle.
        activity.clickText("Close")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.isFinishing)
    }
}
