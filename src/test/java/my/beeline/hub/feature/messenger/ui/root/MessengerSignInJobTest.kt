/*
 * Runs the messenger sign-in against a MockWebServer, with the real application and its own Koin
 * setup in place of test modules. The phone number and token are set in Preferences and two
 * encrypted answers are queued, registration first and then configuration. The messenger URL is
 * pointed at the server, and the root screen's fragment is added to an activity. The test waits
 * until the sender jid is stored, then checks the request paths, that the register body carries
 * registration data, and the jid built from the two answers.
 */
package my.beeline.hub.feature.messenger.ui.root

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import com.zalderio.flycommons.Prefs
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.idleUntil
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.EncriptionUtils
import my.beeline.hub.feature.messenger.api.MessengerRootScreenProvider
import my.beeline.hub.navigation.BeeFragmentScreen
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
import org.robolectric.annotation.Config
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The messenger's start registers the signed-in number and loads the server configuration, which gives the account its jid. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MessengerSignInJobTest {
    /**
     * A new server for each test; it is shut down in tearDown along with Koin, which the App
     * started.
     */
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theMessengerStartSignsInAndTheAccountGetsItsJid() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The App's Koin already holds Preferences, so the signed-in number and token are set
        // there.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; authToken = "token" }
        // MockWebServer answers queued responses in order, so this one goes to the first request,
        // the registration; it is encrypted with the phone number's key.
        server.enqueue(answer("""{"username":"77011234567","password":"secret"}""", "7011234567"))
        // Encrypted with the key of the username from the first answer, so the config can only be
        // read after registration has succeeded.
        server.enqueue(answer("""{"xmppDomain":"chat.example","adminUser":"admin"}""", "77011234567"))
        // Points the messenger environment at the mock server, so the messenger's requests reach
        // it.
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Messenger, server.url("/").toString())

        val screen = GlobalContext.get().get<MessengerRootScreenProvider>().getScreen() as BeeFragmentScreen
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen.getFragment(FragmentFactory())!!).commitNow()

        idleUntil { Prefs.getString("sender_user_jid").isNotEmpty() } // the calls answer on the main thread
        // Each takeRequest waits at most one second; a missing request gives null and fails the
        // test at the non-null assertion.
        val register = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/users/register", register.path)
        assertTrue(register.body.readUtf8().contains("\"registerData\""))
        assertEquals("/users/config", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        // The jid joins the registered username and the configured domain: "77011234567" + "@" +
        // "chat.example".
        assertEquals("77011234567@chat.example", Prefs.getString("sender_user_jid"))
    }

    /**
     * Wraps the URL-encoded, encrypted JSON in a response body with "data" and "status" fields;
     * the key is made here from the given number.
     */
    private fun answer(json: String, number: String) = MockResponse().setBody(
        """{"data":"${EncriptionUtils.encryptString(URLEncoder.encode(json, "UTF-8"), EncriptionUtils.makeShaKey(number))}","status":200}""",
    )
}
