/*
 * Drives RootActivity end to end on Robolectric, with the app's backend replaced by a
 * MockWebServer. The server's dispatcher logs each "METHOD path" line and its body, then replies
 * per test. start() points the app at that server, fixes the device id and language, optionally
 * signs the user in, and launches the activity. idle() alternates running the main looper with
 * real sleeps so that network work on other threads can finish, and it can stop early once a
 * condition holds. Each test polls on UI or request conditions before asserting. Together they
 * cover device-number sign-in, a refused SMS code, a forced update and a link kept across a PIN
 * prompt.
 */
package my.beeline.hub.feature.root.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.texts
import localization.Translator
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.auth.sms_confirm.SmsConfirmFragment
import my.beeline.hub.ui.bonus.BonusActivity
import my.beeline.hub.ui.main.MainActivity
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs that start at the launcher's root screen, the app's server a MockWebServer. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class RootActivityJobTest {
    private val server = MockWebServer()
    /**
     * The dispatcher runs on the server's threads while the test reads on its own thread, hence
     * the concurrent collections.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Keyed by request line, so a repeated request keeps only its latest body.
     */
    private val bodies = ConcurrentHashMap<String, String>()

    /**
     * Stopping Koin and the server after each test lets the next test's app start with a fresh
     * graph and a fresh port.
     */
    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /**
     * link becomes the launch intent's data and is omitted when null. Request lines listed in
     * refused are answered with 400. replies maps a request line to its response body and defaults
     * to "{}".
     */
    private fun start(link: String?, signedIn: Boolean = false, refused: Set<String> = emptySet(), replies: (String) -> String = { "{}" }): RootActivity {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Example line: "POST /api/v2/auth/contact-number/login". The path includes any
                // query string, so replies and refused must match it exactly.
                val line = "${request.method} ${request.path}"
                requests += line
                bodies[line] = request.body.readUtf8()
                // The body comes from replies for any status, so a refused call still carries a
                // message such as {"message":"Wrong SMS code"}.
                return MockResponse().setResponseCode(if (line in refused) 400 else 200).setBody(replies(line))
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // Gives the app the same device id on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Points the Telco environment at the mock server before preferences are read or the
        // activity starts.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val preferences = GlobalContext.get().get<Preferences>()
        preferences.appLanguage = "en"
        if (signedIn) {
            // The stored PIN "1111" is what the four taps of "1" in keptLinkOpensAfterThePin must
            // match.
            preferences.auth("7051234567", "token", "refresh", 3600)
            preferences.pin = "1111"
        }
        ShadowChoreographer.setPaused(true) // the splash spinner animates forever
        // With a null link the activity gets a plain launch intent with no data.
        val launch = Intent(app, RootActivity::class.java).also { if (link != null) it.data = Uri.parse(link) }
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        // At most 10 rounds, about 2 s of real sleep and 3 s of looper time.
        idle(10)
        return activity
    }

    /**
     * Each round runs 300 ms of main-looper time and then sleeps 200 ms of real time so server
     * replies can arrive. Once until() is true, every later round returns at once. With times = 50
     * the wait is about 10 s of real sleep at most.
     */
    private fun idle(times: Int = 3, until: () -> Boolean = { false }) = repeat(times) {
        if (until()) return@repeat
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(200)
    }

    /** Waits (up to ~10 s) until [activity] has started [target]; returns all it started. */
    private fun started(activity: Activity, target: Class<*>) = mutableListOf<Intent>().also { all ->
        idle(50) { all += generateSequence { shadowOf(activity).nextStartedActivity }; all.any { it.component?.className == target.name } }
    }

    /**
     * Answers false when the window has no Compose root. Otherwise it is true when any node's
     * texts contain exactly this text.
     */
    private fun shows(activity: Activity, text: String) = activity.window.decorView.composeRoot() != null && activity.composeNodes().any { text in it.texts() }

    // The number sign-in link looks the number up, sends the code to the contact number and opens the SMS step,
    // which signs in with the typed code.
    @Test
    fun numberSignInSendsTheCodeAndSignsInWithIt() {
        // Every contact-number lookup, whatever number ends the path, returns the masked number;
        // all other lines get "{}".
        val activity = start("https://links.example/fwa-device-login") {
            if (it.startsWith("GET /api/v2/auth/contact-number/")) """{"contactNumber":"+7 (777) ***-**-67"}""" else "{}"
        }
        idle(50) { activity.findViewById<View>(R.id.et_device_number) != null }
        // The formatted "+7 (701) 123-45-67" is expected in the requests as "7011234567", without
        // the country code.
        activity.findViewById<EditText>(R.id.et_device_number)!!.setText("+7 (701) 123-45-67")
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        idle(50) { activity.findViewById<TextView>(R.id.tv_contact_number)?.text?.toString() == "+7 (777) ***-**-67" }
        assertEquals("+7 (777) ***-**-67", activity.findViewById<TextView>(R.id.tv_contact_number)!!.text.toString())
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        // Waits for both the send-otp request and the SMS fragment on top, because they may not
        // land in the same round.
        idle(50) { "POST /api/v2/auth/contact-number/send-otp/7011234567" in requests && activity.supportFragmentManager.fragments.last() is SmsConfirmFragment }
        assertTrue(requests.toString(), "POST /api/v2/auth/contact-number/send-otp/7011234567" in requests)

        val sms = activity.supportFragmentManager.fragments.last()
        assertEquals(SmsConfirmFragment::class.java, sms.javaClass)
        // No button is pressed: typing the six digits alone is expected to send the login request.
        sms.requireView().findViewById<EditText>(R.id.inputField)!!.setText("123456")
        idle(50) { bodies.containsKey("POST /api/v2/auth/contact-number/login") }
        // The body must be exactly this JSON, in this field order.
        assertEquals("""{"account":"7011234567","otp":"123456"}""", bodies["POST /api/v2/auth/contact-number/login"])
    }

    // A code the server refuses (400 with its message) shows that message under the code field.
    @Test
    fun refusedSmsCodeShowsTheServersMessage() {
        val login = "POST /api/v2/auth/contact-number/login"
        // The login request is answered with 400 and a message body. The other replies let the
        // number lookup and code request succeed as before.
        val activity = start("https://links.example/fwa-device-login", refused = setOf(login)) {
            when {
                it.startsWith("GET /api/v2/auth/contact-number/") -> """{"contactNumber":"+7 (777) ***-**-67"}"""
                it == login -> """{"message":"Wrong SMS code"}"""
                // Health status is answered as alive; every other line still gets "{}".
                it == "GET /api/wa/v1/health-status" -> """{"isAlive":true}"""
                else -> "{}"
            }
        }
        idle(50) { activity.findViewById<View>(R.id.et_device_number) != null }
        activity.findViewById<EditText>(R.id.et_device_number)!!.setText("+7 (701) 123-45-67")
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        idle(50) { activity.findViewById<TextView>(R.id.tv_contact_number)?.text?.toString() == "+7 (777) ***-**-67" }
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        idle(50) { activity.supportFragmentManager.fragments.last() is SmsConfirmFragment }
        val sms = activity.supportFragmentManager.fragments.last().requireView()
        sms.findViewById<EditText>(R.id.inputField)!!.setText("000000")
        // Passes only when the error view shows the server's message unchanged.
        idle(50) { sms.findViewById<TextView>(R.id.tv_pin_error)?.text?.toString() == "Wrong SMS code" }
        assertTrue(login in requests)
        assertEquals("Wrong SMS code", sms.findViewById<TextView>(R.id.tv_pin_error)!!.text.toString())
    }

    // A forced update from the launch check shows the update screen; its "More details" (drawn as a URL came)
    // and its update button open the store page.
    @Test
    fun forcedUpdateOpensTheStorePage() {
        // No link. The version check returns UPDATE_FORCE with a URL, and everything else returns
        // "{}".
        val activity = start(null) {
            if (it == "GET /telco/client/version/check") """{"state":"UPDATE_FORCE","url":"https://app.example/news"}""" else "{}"
        }
        val translator = GlobalContext.get().get<Translator>()
        idle(50) { shows(activity, translator.translate("more_details").uppercase()) }
        activity.clickText(translator.translate("more_details").uppercase()) // the text button writes in capitals
        idle()
        // nextStartedActivity removes intents from the queue in order, so this one comes from
        // "More details" and the next one from the update button.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        activity.clickText(translator.translate("update"))
        idle()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("market://details?id="))
    }

    // A signed-in user's link that needs the PIN is kept; when the app asks for the PIN (the session
    // expired), the right PIN opens the kept link through the root's links.
    @Test
    fun keptLinkOpensAfterThePin() {
        // The replies cover the token refresh and the two user-type checks made for the signed-in
        // number 7051234567.
        val activity = start("https://links.example/bonus", signedIn = true) {
            when (it) {
                "POST /api/v2/auth/token/refresh" -> """{"accessToken":"a2","refreshToken":"r2","expiresIn":3600}"""
                "GET /mb-backend/api/v1/userTypeCheck" -> """{"isAgnostic":false,"isFttb":false}"""
                "GET /telco/v2/7051234567/accounts/7051234567/type" -> """{"userType":"B2C"}"""
                else -> "{}"
            }
        }
        idle(50) { shadowOf(activity).peekNextStartedActivity() != null }
        // The first screen started for the signed-in user is MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Expiring the session makes the activity start the PIN prompt, which is itself a
        // RootActivity.
        GlobalContext.get().get<AuthManager>().expireAuth()
        idle(50) { shadowOf(activity).peekNextStartedActivity() != null }
        val pin = Robolectric.buildActivity(RootActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle(50) { shows(pin, "1") }
        // Four taps of "1" enter the PIN "1111" stored by start().
        repeat(4) { pin.clickText("1"); idle(1) }
        val kept = started(pin, RootActivity::class.java).first { it.component?.className == RootActivity::class.java.name }
        // The kept link travels as an Internal deeplink in the "deeplink" extra.
        assertEquals(RootDeeplink.Internal("https://links.example/bonus"), kept.getParcelableExtra("deeplink", RootDeeplink::class.java))
        val link = Robolectric.buildActivity(RootActivity::class.java, kept).setup().get()
        // Launching the kept RootActivity intent must in turn start BonusActivity.
        val opened = started(link, BonusActivity::class.java)
        assertTrue(opened.toString(), opened.any { it.component?.className == BonusActivity::class.java.name })
    }
}
