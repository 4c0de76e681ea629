/*
 * The server answers every path except the full scan with {"isAlive":true}. Full-scan requests are
 * recorded, the first is answered with 500 and later ones with a negative-balance status. The app
 * is reloaded against the server and given a signed-in session in preferences. The activity's
 * intent comes from the deep-link resolver, not built by hand, so the test also covers the link's
 * routing. Texts are looked up through LocalizationManager and waited for by polling the Compose
 * semantics tree.
 */
package my.beeline.android.syritro.ui

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.all
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.localization.LocalizationManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The home-internet diagnostics link opens SyriTroActivity, where a tip's photo opens fullscreen until closed; its full
 * scan, answered 500, shows the app's failure screen, and run again it ends on the result the server's status names (a
 * balance block).
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class SyriTroActivityJobTest {
    private val server = MockWebServer()

    /**
     * Stopping Koin and the server lets the next test reload the app with fresh global state.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun diagnosticsLinkRunsTheScanToItsResult() {
        val app = RuntimeEnvironment.getApplication() as App
        val scans = mutableListOf<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any path outside the full scan gets the alive body.
                if (!request.path!!.startsWith("/fttb-diagnostic/v2/fullscan/")) return MockResponse().setBody("""{"isAlive":true}""")
                scans += request.path!!
                // The path is appended before this check, so the size is 1 only on the first scan.
                // That scan fails with 500, and every later scan gets NEGATIVE_BALANCE with
                // -1500.0.
                return if (scans.size == 1) MockResponse().setResponseCode(500)
                else MockResponse().setBody("""{"status":"NEGATIVE_BALANCE","replenishmentBalance":-1500.0}""")
            }
        }
        // The server is started before url() is used for the environment.
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The phone number and sub-account are equal, and the recorded scan path ends with that
        // number.
        GlobalContext.get().get<Preferences>().apply {
            phoneNumber = "7011234567"; subAccount = "7011234567"; authToken = "token"; weldeTecSessionStatus = "offline"
        }
        val link = "https://deeplinks.example/device-diagnostic-fttb"
        // The intent comes from the handler the resolver picks for the link and the screen it
        // creates. Each !! fails the test here if the link has no handler, no screen or no
        // activity intent.
        val intent = runBlocking { GlobalContext.get().get<DeeplinkHandlerResolver>().resolve(link)!!.createScreen(link)!! }
            .getActivityIntent(app)!!
        assertEquals(SyriTroActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SyriTroActivity::class.java, intent).setup().get()
        val lm = GlobalContext.get().get<LocalizationManager>()
        // shown polls up to 100 rounds of 100 ms sleep plus 100 ms of looper time, and stops
        // refreshing once the text is found. It returns null on success, or a message listing the
        // texts on screen, so assertEquals(null, …) prints what was shown.
        fun shown(text: String): String? {
            var texts = emptyList<String>()
            repeat(100) {
                if (text !in texts) {
                    Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    texts = activity.composeNodes().flatMap { it.texts() }
                }
            }
            return if (text in texts) null else "$text not in $texts"
        }

        assertEquals(null, shown(lm.getString("syritro.recommendations.button.startdiagnostics")))
        // tap picks the first clickable node whose subtree, through all, has a node with the given
        // content description. That property is a list, so it is compared with
        // listOf(description).
        fun tap(root: View, description: String) = root.composeNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        tap(activity.window.decorView, "Image")
        shadowOf(Looper.getMainLooper()).idle()
        // The photo opens in a dialog, found as the latest dialog Robolectric has seen.
        val photo = ShadowDialog.getLatestDialog()
        assertTrue(photo?.isShowing == true)
        // The close button is searched for in the dialog's own window, which is separate from the
        // activity's.
        tap(photo!!.window!!.decorView, "Close")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(photo.isShowing)
        activity.clickText(lm.getString("syritro.recommendations.button.startdiagnostics"))
        assertEquals(null, shown(lm.getString("syritro.fail.title")))
        // Exactly one scan has been sent so far, and it is the one that failed with 500.
        assertEquals(listOf("/fttb-diagnostic/v2/fullscan/7011234567"), scans)

        // Retry sends the second scan, which gets the negative-balance answer.
        activity.clickText(lm.getString("syritro.fail.button.retry"))
        assertEquals(null, shown(lm.getString("syritro.blockstatus.blocked.balance.title")))
    }
}
