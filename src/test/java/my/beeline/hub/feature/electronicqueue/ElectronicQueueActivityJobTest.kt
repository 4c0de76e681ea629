/*
 * Runs the electronic queue flow with the app reloaded against a MockWebServer. The server answers
 * the settings path with a profile named Aida and every other path with an isAlive body. A user is
 * signed in through preferences and AuthManager before anything opens. The first test follows the
 * scan-qr deep link to ElectronicQueueActivity, passes a queue URL to ScanQrFragment, and waits
 * for WebActivity to open with the user's phone and name added. The second scans a URL on another
 * host and expects WebActivity never to start.
 */
package my.beeline.hub.feature.electronicqueue

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.scanerror.ScanQrFragment
import app.ui.scanerror.ScanQrViewModel
import deeplink2.DeeplinkInteractor
import kotlinx.coroutines.runBlocking
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.web.WebActivity
import navigation4.Screen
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

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ElectronicQueueActivityJobTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun aScannedQueueCodeOpensTheQueuePageWithTheUsersData() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The body depends only on how the path ends, so every request is answered no matter how
        // many the app makes.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.endsWith("/settings")) """{"userProfile":{"firstName":"Aida"},"availableLanguages":[]}""" else """{"isAlive":true}"""
            )
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val koin = GlobalContext.get()
        val preferences = koin.get<Preferences>()
        // Sets up a signed-in user: phone, access and refresh tokens with a lifetime, then a PIN,
        // then AuthManager.auth.
        preferences.auth("7051234567", "token", "refresh", 3600)
        preferences.pin = "1111"
        koin.get<AuthManager>().auth()

        val link = "https://links.example/scan-qr"
        // The deep link resolves to a list of screens, and the last one opens the queue activity.
        val outcome = runBlocking { koin.get<DeeplinkInteractor>().handleDeeplink(link) } as DeeplinkInteractor.Outcome.Success
        val screen = outcome.screens.last() as Screen
        val activity = Robolectric.buildActivity(ElectronicQueueActivity::class.java, screen.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = activity.supportFragmentManager.fragments.single { it is ScanQrFragment } as ScanQrFragment

        // The scanned ticket URL has From=1 and Languege=1. The page the app opens has different
        // values for both, as checked below.
        scanner.onQRCodeRead("https://queue.site-one.example/ticket?Office=5&From=1&Languege=1", null)
        // Reads recorded paths until ten seconds pass with none. any stops at the first settings
        // request for this phone.
        val paths = generateSequence { server.takeRequest(10, TimeUnit.SECONDS)?.path }
        assertTrue(paths.any { it == "/telco/v2/7051234567/settings" })
        // nextStartedActivity removes one intent per call, so the loop polls for up to ten
        // seconds, idling the main looper, until WebActivity is the one started.
        var started = shadowOf(activity).nextStartedActivity
        val deadline = System.currentTimeMillis() + 10_000
        while (started?.component?.className != WebActivity::class.java.name && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
        }

        // The final URL keeps Office, sets From to 3, and appends PhoneNum from the signed-in user
        // and Name from the settings profile.
        assertEquals(WebActivity::class.java.name, started!!.component!!.className)
        // The app's language is Russian at first, which the queue page takes as 2.
        assertEquals(
            "https://queue.site-one.example/ticket?Office=5&From=3&Languege=2&PhoneNum=7051234567&Name=Aida",
            started.getStringExtra("INTENT_START_URL"),
        )
    }

    @Test
    fun aScannedCodeOfAnotherSiteGetsNoneOfTheUsersData() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.endsWith("/settings")) """{"userProfile":{"firstName":"Aida"},"availableLanguages":[]}""" else """{"isAlive":true}"""
            )
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val koin = GlobalContext.get()
        val preferences = koin.get<Preferences>()
        preferences.auth("7051234567", "token", "refresh", 3600)
        preferences.pin = "1111"
        koin.get<AuthManager>().auth()
        val activity = Robolectric.buildActivity(ElectronicQueueActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The view model is called directly with a URL on another host, without going through the
        // scanner fragment.
        runBlocking { koin.get<ScanQrViewModel>().qrScanned("https://queue.other.example/ticket?Office=5&From=1&Languege=1") }
        shadowOf(Looper.getMainLooper()).idle()

        // Drains every intent the activity started, and none may target WebActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == WebActivity::class.java.name })
    }
}
