/*
 * Opens the user settings dialog with one profile action stored in preferences and checks where
 * its button leads. The settings are parsed from JSON with Gson, as a server answer would be, and
 * stored on `Preferences`. The test steps simulated main-looper time until a fragment shows the
 * action's text. It then clicks it and expects `DeeplinkActivity` to start with the action's URL
 * as its args.
 */
package my.beeline.hub.ui.dialog.user_settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.time.Duration
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.allViews
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.deeplink.DeeplinkActivity
import my.beeline.hub.ui.deeplink.DeeplinkArgs
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class UserSettingsDialogActivityJobTest {
    /**
     * The app is bound to this server's address, but the test itself queues no answers on it.
     */
    private val server = MockWebServer()

    /**
     * Stops the global Koin graph and the server so the next test can start both again.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** The user settings sheet lists the profile's actions; tapping one hands its link to the host, which opens it. */
    @Test
    fun aSheetButtonOpensItsLink() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The action's `url` is what the click must pass on; its name is the text searched for
        // below.
        GlobalContext.get().get<Preferences>().settings = Gson().fromJson("""{"userProfile":{"firstName":"Aru","identified":true,
            "actions":[{"name":"Edit profile","value":"","url":"https://bee.gg/profile","buttonStyle":"default"}]}}""", SettingsResponse::class.java)
        val activity = Robolectric.buildActivity(UserSettingsDialogActivity::class.java, Intent(app, UserSettingsDialogActivity::class.java)).setup().get()
        var edit: View? = null
        // Up to 50 rounds, each advancing the simulated clock 100 ms with no real sleep, searching
        // every view of every attached fragment until a TextView reads "Edit profile".
        // `lastOrNull` takes the last match in that order.
        repeat(50) { if (edit == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            edit = activity.supportFragmentManager.fragments.mapNotNull { it.view }.flatMap { it.allViews() }
                .lastOrNull { (it as? TextView)?.text?.toString() == "Edit profile" }
        } }
        // `!!` fails the test if the button never appeared within the 50 rounds.
        edit!!.performClick()
        // Runs the work the click posted, so the start below is already recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DeeplinkActivity::class.java.name, opened.component!!.className)
        // The link must arrive under the "args" extra, wrapped in `DeeplinkArgs`.
        assertEquals(DeeplinkArgs("https://bee.gg/profile"), opened.getParcelableExtra<DeeplinkArgs>("args"))
    }
}
