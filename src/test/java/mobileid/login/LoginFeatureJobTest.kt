/*
 * Drives the whole app under AppTestRunner with App as the application. startSignedOut points the
 * app and the sign-in environment at a MockWebServer that answers every request with an empty JSON
 * object. It then stores a language, launches RootActivity from a launcher intent, and polls until
 * a LoginFragment appears. Tests tap Compose nodes found by test tag, toggle state or text, then
 * inspect the next activity started through Robolectric's shadow. tearDown stops Koin and the
 * server so each test starts with fresh global state.
 */
package mobileid.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.endpoint.Environment2
import app.environment.EnvironmentUrlStore
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.feature.mnp.MNPActivity
import localization.Translator
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.root.impl.RootActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// A signed-out start (a language is stored) shows the root's login screen; its enter button opens the
// Mobile ID sign-in page of the stored environment, which asks for the number.
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class LoginFeatureJobTest {
    /**
     * startSignedOut never calls start. MockWebServer starts on the first url() call.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun startSignedOut(): RootActivity {
        // Every path gets status 200 with the body "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // A fixed device id is stored in secure settings, so reads of ANDROID_ID give a known
        // value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The sign-in environment's base is the server's /oidc/ path, which is why the opened page
        // is /oidc/auth.
        EnvironmentUrlStore(app).save(Environment2.MobileIdEnvironment.instance, server.url("/oidc/").toString())
        // The app's main environment is reloaded against the server root.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().appLanguage = "en"
        ShadowChoreographer.setPaused(true) // the splash spinner animates forever
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, RootActivity::class.java)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        // The poll runs at most 30 rounds of 300 ms of looper time plus 200 ms of real sleep. It
        // returns early only from the eleventh round on, so the app always gets at least ten
        // rounds to settle. If no LoginFragment shows up, the activity is still returned and the
        // caller's assertion reports the fragments.
        repeat(30) {
            if (it >= 10 && activity.supportFragmentManager.fragments.any { f -> f is LoginFragment }) return activity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(200)
        }
        return activity
    }

    /**
     * Three rounds of looper time and sleep let clicks, recomposition and activity starts settle.
     */
    private fun idle() = repeat(3) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(100)
    }

    /**
     * first throws if no node carries the tag, so a missing button fails at the lookup.
     */
    private fun RootActivity.node(tag: String) = composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * The checkboxes are the nodes with a toggleable state, in semantics tree order.
     */
    private fun RootActivity.checkboxes() = composeNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    @Test
    fun signedOutStartShowsTheLoginAndEnterOpensTheSignInPage() {
        val activity = startSignedOut()
        // The fragment list is the failure message, so a miss shows which fragments were present.
        assertNotNull(activity.supportFragmentManager.fragments.toString(),
            activity.supportFragmentManager.fragments.firstOrNull { it is LoginFragment })
        activity.node("enterButton").config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        val url = Uri.parse(page.dataString)
        // The query is cleared before comparing, so only scheme, host, port and path are checked
        // here.
        assertEquals(server.url("/oidc/auth").toString(), url.buildUpon().clearQuery().build().toString())
        assertEquals("my-beeline", url.getQueryParameter("client_id"))
        assertEquals("code", url.getQueryParameter("response_type"))
    }

    // The second agreement is kept when the sign-in page opens; without the offer agreed the enter button is off.
    @Test
    fun theAgreementsRuleTheEnterButton() {
        val activity = startSignedOut()
        // Exactly two agreement checkboxes are expected.
        assertEquals(2, activity.checkboxes().size)
        activity.checkboxes()[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        activity.node("enterButton").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // After the second box is toggled, enter still starts an activity, so that box does not
        // gate the button.
        assertNotNull(shadowOf(activity).nextStartedActivity)
        // After the page has opened, the stored flag for this agreement reads false.
        assertFalse(GlobalContext.get().get<Preferences>().isSimplyAgreementChecked)

        activity.checkboxes()[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Once the first box is toggled, the button's semantics carry the Disabled property.
        assertTrue(activity.node("enterButton").config.contains(SemanticsProperties.Disabled))
    }

    // The join tile opens the join sheet; its number-porting row opens the porting flow.
    @Test
    fun theJoinSheetsPortingRowOpensNumberPorting() {
        val activity = startSignedOut()
        // The labels are looked up through the app's translator, so the clicks follow whichever
        // strings are loaded.
        val translator = GlobalContext.get().get<Translator>()
        activity.clickText(translator.translate("join_my_beeline"))
        idle()
        activity.clickText(translator.translate("starting_page.transfer_number.title"))
        idle()
        // The safe calls make a missing intent fail this equality rather than throw.
        assertEquals(MNPActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
