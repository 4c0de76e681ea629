/*
 * Runs the PIN screens of the full app under Robolectric, clicking keypad digits by their text.
 * The first test types a new PIN and follows the started intent into the confirmation step. There,
 * a different PIN stores nothing and shows an error, while the same PIN is stored and another
 * activity starts. The second test signs in with a stored PIN, hands a link to the deeplink
 * interactor and enters the PIN on a PinScreen. It then follows the started intents through
 * RootActivity until BonusActivity opens. Both read the app's Preferences and DeeplinkInteractor
 * from Koin's global context.
 */
package my.beeline.hub.ui.auth.pin

import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import android.app.Activity
import android.content.Intent
import android.os.Looper
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType
import deeplink2.DeeplinkInteractor
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.ui.bonus.BonusActivity
import my.beeline.hub.feature.root.impl.RootActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** PIN creation (as `Screens.pin(PinType.CREATE)` opens it after sign-in) takes four digits on the keypad and opens the confirmation step with them. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class PinActivityJobTest {

    @After
    fun tearDown() {
        // The app's Koin context is global, so stopping it lets the next test start afresh.
        stopKoin()
    }

    @Test
    fun fourDigitsOpenConfirmation() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PinActivity.getIntent(app, PinScreenArgs(PinType.CREATE))
        // setup takes the activity to resumed; the idle lets work posted during creation run
        // before digits are clicked.
        val activity = Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Each click is followed by an idle so its digit is handled before the next one.
        for (digit in listOf("1", "2", "3", "4")) {
            activity.clickText(digit)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The fourth digit starts another PinActivity rather than storing anything; its args
        // switch the type to CONFIRM and carry the typed value.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PinActivity::class.java.name, next.component?.className)
        val args = next.getParcelableExtra("args", PinScreenArgs::class.java)!!
        assertEquals(PinType.CONFIRM, args.type)
        assertEquals("1234", args.value)

        // the confirmation: another PIN is refused, the same one is stored and the app goes on
        val confirm = Robolectric.buildActivity(PinActivity::class.java, next).setup().get()
        ShadowChoreographer.setPaused(true) // the loading indicator animates forever
        // idleFor moves the looper clock 100 ms per digit, so tasks delayed by up to that long run
        // before the next click.
        fun type(pin: String) = pin.forEach { confirm.clickText("$it"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        type("1235")
        // A mismatching PIN leaves no PIN stored.
        assertTrue(GlobalContext.get().get<Preferences>().pin.isNullOrEmpty())
        // The error is looked for among the Compose text nodes, accepting the localization key or
        // any text containing PIN; on failure the message lists all texts.
        assertTrue(confirm.composeNodes().flatMap { it.texts() }.toString(), confirm.composeNodes().flatMap { it.texts() }.any { "pin_error_wrong" in it || "PIN" in it })
        type("1234")
        assertEquals("1234", GlobalContext.get().get<Preferences>().pin)
        // Only that some activity starts is checked, not which one.
        val after = shadowOf(confirm).nextStartedActivity
        assertTrue(after.toString(), after != null)
    }

    /** A link the root keeps for after the PIN (signed in, no PIN yet this session) opens after the PIN that
     * the error handler asks for on an expired session (`PinScreen()`), through the root's links. */
    @Test
    fun keptLinkOpensAfterThePin() {
        val server = MockWebServer()
        // Answers token refresh and health checks; any other path gets an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.endsWith("/auth/token/refresh") -> """{"accessToken":"a2","refreshToken":"r2","expiresIn":3600}"""
                request.path!!.endsWith("/health-status") -> """{"isAlive":true}"""
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication() as App
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // auth stores the account and tokens so the app counts as signed in, and the stored 1111
        // is what the four clicks below must match.
        GlobalContext.get().get<Preferences>().apply { auth("7051234567", "token", "refresh", 3600); pin = "1111" }
        // The link is handed over before any PIN screen exists, so it must be kept until the root
        // runs after the PIN.
        runBlocking { GlobalContext.get().get<DeeplinkInteractor>().handleDeeplink("https://links.example/bonus") }
        fun started(activity: Activity): List<Intent> {
            // Polls up to 30 rounds, each a 100 ms sleep and 100 ms of looper time, until an
            // intent is pending; peek doesn't consume it, and the sequence then drains every
            // started intent.
            repeat(30) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
            return generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        }

        val pin = Robolectric.buildActivity(PinActivity::class.java, PinScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(true) // the loading indicator animates forever
        repeat(4) { pin.clickText("1"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // Of the intents the PIN screen starts, the one for RootActivity is built so its handling
        // of the kept link can run.
        val kept = started(pin).first { it.component?.className == RootActivity::class.java.name }
        val root = Robolectric.buildActivity(RootActivity::class.java, kept).setup().get()
        val opened = started(root)
        // The kept link shows up as a BonusActivity intent started by the root; on failure the
        // message lists every intent.
        assertTrue(opened.toString(), opened.any { it.component?.className == BonusActivity::class.java.name })
        server.shutdown()
    }
}
