/*
 * Drives the contact-number screen through its Compose semantics tree. For a valid number it
 * follows on into the SMS step, answered by a MockWebServer. save builds the activity, sets the
 * number through the editable node's SetText action, then invokes the OnClick of the node whose
 * subtree holds the save key, idling the main looper after each step. The valid-number test queues
 * three replies in the order the screens send requests: the send-otp POST, then a refused verify,
 * then an accepted verify. idleUntil bridges the server's threads and the main looper by
 * alternating real sleeps with looper time.
 */
package my.beeline.hub.ui.weldetec.changecontact

import my.beeline.hub.app.texts
import my.beeline.hub.app.all
import my.beeline.hub.app.composeRoot
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.environment.model.Environment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The contact-number screen, as `WeldeTecChangeContactInfoScreen` opens it. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ChangeContactInfoActivityJobTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /** Types [number] into the screen's field and taps its save button. */
    private fun save(number: String): ActivityController<ChangeContactInfoActivity> {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ChangeContactInfoActivity::class.java, ChangeContactInfoActivity.getIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each call walks the tree as it stands after the latest recomposition rather
        // than a stale snapshot.
        val nodes = { controller.get().window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all() }

        // The number field is the first node that is editable and also accepts SetText.
        nodes().first { SemanticsActions.SetText in it.config && SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(number))
        shadowOf(Looper.getMainLooper()).idle()
        // The save button is matched by text anywhere in its subtree, because the click action and
        // its label can sit on different nodes.
        nodes().first { SemanticsActions.OnClick in it.config && "fixed_internet_personalization_save_changes" in it.all().flatMap { n -> n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * Up to 100 rounds of a 100 ms sleep plus 100 ms of looper time, about 10 s. It returns
     * without failing, so the assertions after it decide the outcome.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

    /** A malformed number is refused with its error and the screen stays open. */
    @Test
    fun invalidNumberShowsError() {
        // "123" is the malformed number. No request is queued or expected for it.
        val activity = save("123").get()

        // Texts are the localization keys here: the test app holds no translations.
        assertTrue(activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all().flatMap { it.texts() }
            .contains("fixed_internet_personalization_change_contact_number_error"))
        assertTrue(!activity.isFinishing)
    }

    /**
     * A valid number has a code sent to it for the dashboard's account and opens the SMS step in place of the screen; a
     * code the server refuses is wiped and the step stays, the accepted one saves the number and closes the step.
     */
    @Test
    fun aValidNumberIsSavedWithTheSmsCode() {
        // Replies are served in queue order: 200 to send-otp, 400 with a message to the first
        // code, 200 to the second.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"Wrong code"}"""))
        server.enqueue(MockResponse())
        // The server is started before its URL is given to the app as the Telco base.
        server.start()
        RuntimeEnvironment.getApplication().let { it as App }.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // as the home-internet dashboard's onStart stores it
        GlobalContext.get().get<WeldeTecPreferences>().weldeTecAccountForUnitedDashboard = "300012345"

        val controller = save("7011234567")
        // takeRequest waits up to 10 s and returns null on timeout, so the !! fails the test
        // there.
        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST /telco/v3/contact-number/send-otp/300012345", "${sent.method} ${sent.path}")
        assertEquals("""{"contactNumber":"7011234567"}""", sent.body.readUtf8())
        idleUntil { controller.get().isFinishing }
        val confirmIntent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ChangeContactSmsConfirmActivity::class.java.name, confirmIntent.component!!.className)
        assertTrue(controller.get().isFinishing)
        // Pausing and stopping moves the finishing screen out of the resumed state before the SMS
        // step is built.
        controller.pause().stop()

        val confirm = Robolectric.buildActivity(ChangeContactSmsConfirmActivity::class.java, confirmIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val code = confirm.findViewById<EditText>(R.id.inputField)!!
        // Typing the six digits alone sends the verify request; no button is pressed before
        // takeRequest.
        code.setText("000000")
        val refused = server.takeRequest(10, TimeUnit.SECONDS)!!
        // After the 400 reply the field is cleared, which is what this waits for.
        idleUntil { code.text.isEmpty() }
        assertEquals("PUT /telco/v3/contact-number/verify-edit/300012345", "${refused.method} ${refused.path}")
        assertEquals("", code.text.toString())
        assertTrue(!confirm.isFinishing)

        code.setText("123456")
        val accepted = server.takeRequest(10, TimeUnit.SECONDS)!!
        idleUntil { confirm.isFinishing }
        assertEquals("PUT /telco/v3/contact-number/verify-edit/300012345", "${accepted.method} ${accepted.path}")
        // The accepted request carries the number from the first screen together with the typed
        // code, sent as password.
        assertEquals("""{"contactNumber":"7011234567","password":"123456"}""", accepted.body.readUtf8())
        assertTrue(confirm.isFinishing)
    }
}
