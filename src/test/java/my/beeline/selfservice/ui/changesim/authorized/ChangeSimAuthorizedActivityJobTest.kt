/*
 * Starts ChangeSimAuthorizedActivity under Robolectric against a local MockWebServer. Beforehand
 * it points the app's environment at the server's URL and writes the same number as phone number
 * and sub-account into the Koin-held Preferences. Replies come from the server's thread, so each
 * test polls: a real 100 ms sleep, then idling the paused main looper for 100 ms, up to 100
 * rounds, until the expected Compose text, view or dialog appears. The scenarios are the status
 * page, the eSIM option chain, a message screen with Back, an in-progress recheck on a test clock,
 * a 401 retried after a token refresh and a 500 shown in a dialog.
 */
package my.beeline.selfservice.ui.changesim.authorized

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.ChangeSimAuthorized
import my.beeline.selfservice.R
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The sim-replace link opens the change-SIM flow, which asks the server for the process status and shows the page it answers. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ChangeSimAuthorizedActivityJobTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server,
     * queue and dispatcher.
     */
    private val server = MockWebServer()

    /**
     * Stopping Koin clears the global context the reload filled. RxJavaPlugins.reset drops the
     * computation-scheduler override that the in-progress test installs; without it that test
     * clock would carry over into later tests in the same JVM.
     */
    @After fun tearDown() { stopKoin(); server.shutdown(); RxJavaPlugins.reset() }

    @Test
    fun theStatusPageFromTheServerIsShown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A single queued reply: the first request the server receives gets it, whatever its path.
        server.enqueue(MockResponse().setBody("""{"pages":[{"pageId":"1","pageType":"SELECT","elements":[
            {"elementId":"t","elementType":"TITLE","text":"How to get your new SIM"}]}]}"""))
        // Started explicitly here; the other tests rely on server.url(), which starts the server
        // if it is not running yet.
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Both numbers are equal, so the path asserted below holds whichever of the two the
        // request is built from.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        // what WelreNorDeeplinkHandler returns for a mobile user
        val activity = Robolectric.buildActivity(ChangeSimAuthorizedActivity::class.java, ChangeSimAuthorized().getActivityIntent(app)).setup().get()
        // Waits up to 10 s for the status request; on timeout takeRequest returns null and the !!
        // fails the test at this point.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        var texts = emptyList<String>()
        // Once the text is found the remaining rounds skip their body, so the wait costs at most
        // about 10 s of real time.
        repeat(100) {
            if ("How to get your new SIM" !in texts) {
                // The real sleep gives the network thread time to answer; idleFor then advances
                // the paused main looper's clock by the same 100 ms and runs whatever is due,
                // including posted UI updates.
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Any exception while reading the Compose tree counts as no texts yet, so the loop
                // keeps waiting instead of failing.
                texts = runCatching { activity.composeNodes().flatMap { it.texts() } }.getOrDefault(emptyList())
            }
        }

        // The path is the server root plus the number written into Preferences above.
        assertEquals("/selfservice/sim-replace/v2/7051234567/process-status", request.path)
        // The collected texts serve as the failure message, showing what was on screen instead.
        assertTrue(texts.toString(), "How to get your new SIM" in texts)
    }
    /**
     * An option of the status page links to an eSIM operation type: the app opens the eSIM options the server lists,
     * posts the one chosen and shows the page that answered it.
     */
    @Test
    fun anOptionOpensTheESimOptionsAndThePostedOnesAnswerIsShown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val requests = CopyOnWriteArrayList<String>()
        val base = "/selfservice/sim-replace/v2/7051234567"
        // Answers by path, so the order and repeats of requests do not matter; any unlisted path
        // gets an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The dispatcher runs on the server's thread while the test reads the list, hence
                // the CopyOnWriteArrayList.
                requests += "${request.method} ${request.path}"
                // The chain the test expects: the status page's button carries an ESIM deep link,
                // after which the eSIM options are requested. The NEW_QR cell then leads to the
                // operation-type request, whose reply is the final page.
                return MockResponse().setBody(when (request.path) {
                    "/api/wa/v1/health-status" -> """{"isAlive":true}"""
                    "$base/process-status" -> """{"pages":[{"pageId":"1","pageType":"SELECT","elements":[
                        {"elementId":"b","elementType":"BUTTON","text":"eSIM by QR code",
                         "action":{"actionType":"DEEPLINK","url":"https://app-link.example/esim-operation-type?esimOperationType=ESIM"}}]}]}"""
                    "$base/esim-operation-types" -> """{"pages":[{"pageId":"2","pageType":"SELECT","elements":[
                        {"elementId":"r","elementType":"CELL","title":"Same QR code again",
                         "action":{"actionType":"DEEPLINK","url":"https://app-link.example/esim-operation-type?esimOperationType=SAME_QR"}},
                        {"elementId":"o","elementType":"CELL","title":"New QR code",
                         "action":{"actionType":"DEEPLINK","url":"https://app-link.example/esim-operation-type?esimOperationType=NEW_QR"}}]}]}"""
                    "$base/esim-operation-type?esimOperationType=NEW_QR" -> """{"pages":[{"pageId":"3","pageType":"BASE","elements":[
                        {"elementId":"t","elementType":"TITLE","text":"Your new QR code is sent by e-mail"}]}]}"""
                    else -> "{}"
                })
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val activity = Robolectric.buildActivity(ChangeSimAuthorizedActivity::class.java, ChangeSimAuthorized().getActivityIntent(app)).setup().get()
        // return@repeat ends only the current round, not the loop; later rounds see the text at
        // once and skip the wait. A text that never appears does not fail here, but the next click
        // or assertion does.
        fun waitFor(text: String) = repeat(100) {
            if (runCatching { activity.composeNodes().any { text in it.texts() } }.getOrDefault(false)) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        waitFor("eSIM by QR code")
        activity.clickText("eSIM by QR code")
        waitFor("New QR code")
        activity.clickText("New QR code")
        waitFor("Your new QR code is sent by e-mail")

        // Method and query are part of each recorded string, so this proves the chosen option went
        // out as a POST carrying NEW_QR.
        assertTrue(requests.toString(), "POST $base/esim-operation-type?esimOperationType=NEW_QR" in requests)
        assertTrue(activity.composeNodes().any { "Your new QR code is sent by e-mail" in it.texts() })
    }

    /** A status answered with a message and the back link shows it under a Back button, which leaves the replacement. */
    @Test
    fun aStatusMessagesBackButtonLeaves() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A message-screen reply: its title is expected as the message text, and its one action is
        // expected to yield the Back button checked below.
        server.enqueue(MockResponse().setBody("""{"title":"SIM replacement is unavailable","showMsgScreen":true,"actions":[{"url":"https://bee.gg/back"}]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        val activity = Robolectric.buildActivity(ChangeSimAuthorizedActivity::class.java, ChangeSimAuthorized().getActivityIntent(app)).setup().get()
        // Only waits for the status request to arrive; the request itself is not inspected.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        // Polls until the buttons_list container exists, which only happens once the message
        // screen has been built.
        repeat(100) {
            if (activity.findViewById<ViewGroup>(R.id.buttons_list) == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }

        assertEquals("SIM replacement is unavailable", activity.findViewById<TextView>(R.id.message)!!.text.toString())
        // The first child of the button list is expected to be the Back button, as a TextView.
        val back = activity.findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0) as TextView
        assertEquals(app.getString(R.string.self_service_btn_back), back.text.toString())
        back.performClick()
        // isFinishing shows that the click ended the activity and with it the replacement flow.
        assertTrue(activity.isFinishing)
    }

    /** A replacement still in progress is checked again after its pause; the new message replaces it. */
    @Test
    fun aStatusInProgressShowsTheNewMessageItsCheckFinds() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Rx computation work now runs on a TestScheduler, whose clock moves only through
        // advanceTimeBy. It is installed before the activity starts so that the recheck's delay is
        // scheduled on it.
        val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }
        // Replies are served in queue order: the in-progress status goes to the first request and
        // the final message to the recheck.
        server.enqueue(MockResponse().setBody("""{"title":"SIM replacement in progress","showMsgScreen":true,"actions":[{"url":"https://app.example/sim-replace-status"}]}"""))
        server.enqueue(MockResponse().setBody("""{"title":"Your new SIM is active","showMsgScreen":true,"actions":[]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val activity = Robolectric.buildActivity(ChangeSimAuthorizedActivity::class.java, ChangeSimAuthorized().getActivityIntent(app)).setup().get()
        fun waitForMessage(text: String) = repeat(100) {
            if (activity.findViewById<TextView>(R.id.message)?.text?.toString() != text) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        waitForMessage("SIM replacement in progress")

        // Advancing 15 s of test time runs every computation task due within that span; the test
        // expects the recheck to be among them.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        // The real sleeps inside waitForMessage let the recheck's reply arrive after the jump in
        // test time.
        waitForMessage("Your new SIM is active")
        assertEquals("Your new SIM is active", activity.findViewById<TextView>(R.id.message)!!.text.toString())
    }

    /** A status answered 401 is asked again once the token is refreshed, and the page it then answers is shown. */
    @Test
    fun aStatusAnswered401IsAskedAgainAfterTheRefresh() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val statusCalls = AtomicInteger()
        server.dispatcher = object : Dispatcher() {
            // Branches are tried top to bottom. Refresh requests get a new token, other non-status
            // paths get an empty object, and status requests depend on the counter.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.endsWith("/auth/token/refresh") -> MockResponse().setBody(
                    """{"accessToken":"new","expiresIn":300,"refreshExpiresIn":600,"refreshToken":"r","scope":""}""")
                !request.path!!.endsWith("/process-status") -> MockResponse().setBody("{}")
                // getAndIncrement returns the old count. The first status call sees 0 and gets a
                // 401; the second sees 1 and gets the page.
                statusCalls.getAndIncrement() == 0 -> MockResponse().setResponseCode(401).setBody("{}")
                else -> MockResponse().setBody("""{"pages":[{"pageId":"1","pageType":"SELECT","elements":[
                    {"elementId":"t","elementType":"TITLE","text":"How to get your new SIM"}]}]}""")
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        val activity = Robolectric.buildActivity(ChangeSimAuthorizedActivity::class.java, ChangeSimAuthorized().getActivityIntent(app)).setup().get()
        var texts = emptyList<String>()
        repeat(100) {
            if ("How to get your new SIM" !in texts) {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                texts = runCatching { activity.composeNodes().flatMap { it.texts() } }.getOrDefault(emptyList())
            }
        }

        // Exactly two status calls: the one refused and the one sent after the refresh.
        assertEquals(2, statusCalls.get())
        assertTrue(texts.toString(), "How to get your new SIM" in texts)
    }

    /** A server error on the status shows the app's error text (the handler's one for an unknown failure) in the retry dialog. */
    @Test
    fun aServerErrorShowsItsMessage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The body carries its own message, yet the dialog is expected to show the app's localized
        // text instead.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"status":500,"message":"SIM replacement is unavailable"}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        Robolectric.buildActivity(ChangeSimAuthorizedActivity::class.java, ChangeSimAuthorized().getActivityIntent(app)).setup()
        server.takeRequest(10, TimeUnit.SECONDS)!!
        repeat(100) {
            // getLatestDialog stays null until a dialog has been shown.
            if (ShadowAlertDialog.getLatestDialog() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }

        // The cast to the framework AlertDialog lets shadowOf return the ShadowAlertDialog that
        // exposes the message.
        val dialog = shadowOf(ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog)
        // The expected text comes from the same LocalizationManager the app uses, so the check
        // does not depend on the current language.
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("eof_exception_text"), dialog.message.toString())
    }
}
