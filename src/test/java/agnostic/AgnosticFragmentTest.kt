/*
 * Runs the app under its own test runner and points its hosts at a MockWebServer. It adds the
 * offers tab to an activity, waits until the offer text is composed, then detaches and reattaches
 * the tab. The test passes only if the offer shows again on the rebuilt view.
 */
package agnostic

import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.idleUntil
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class AgnosticFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Stopping Koin clears the global context the app started, so the next test can start it
        // again.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theOffersTabShowsItsOffersAgainWhenTheUserComesBackToIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // Only the special-offers path gets an offer; every other request gets an empty JSON
            // object, so other calls the tab makes still parse.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.endsWith("/agnostic/special-offers")) """{"offers":[{"headerText":"Double data","paragraphText":"For a month","buttonText":"Take it","buttonUrl":"https://offer.example","order":1}]}""" else "{}"
            )
        }
        val url = server.url("/").toString()
        // The other environments get the same server address, so their requests also reach the
        // mock and not a real host.
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        // The number is set on the Preferences held by the current global Koin graph, so the app
        // reads it after the reload above.
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = AgnosticFragment()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Waits until some compose node under the tab's view carries the offer header from the
        // mock response.
        idleUntil { tab.requireView().composeNodes().any { "Double data" in it.texts() } }

        // The main screen's tab bar detaches the tab when another tab is picked and attaches it again on return.
        fragments.beginTransaction().detach(tab).commitNow()
        // Detaching destroys the fragment's view and attaching creates a new one, so the offers
        // must be composed again from scratch.
        fragments.beginTransaction().attach(tab).commitNow()
        idleUntil { tab.requireView().composeNodes().any { "Double data" in it.texts() } }
        // This makes the check explicit, so the test fails here if the wait ended without the
        // offer.
        assertTrue(tab.requireView().composeNodes().any { "Double data" in it.texts() })
    }
}
