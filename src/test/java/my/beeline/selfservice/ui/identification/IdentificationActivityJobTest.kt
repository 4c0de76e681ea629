/*
 * Drives IdentificationActivity under Robolectric against a MockWebServer whose dispatcher logs
 * each request as "METHOD path" and answers by path, so tests can check both the screens and the
 * calls that went out. openDocumentScanner walks the shared opening (intro, SMS code result,
 * agreement, camera permission) and has to run first in each flow test, because it installs the
 * dispatcher and points the app at the server. acceptedIdentityCard, selfie and selfieAndForm
 * build on it one step at a time, each returning what the next step needs. Between steps, result
 * polls the fragment frame, since server answers land off the main thread. Replacing the
 * identification field before a flow changes what the final post receives.
 */
package my.beeline.selfservice.ui.identification

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.all
import my.beeline.hub.app.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import my.beeline.hub.core.permission.PermissionDialog
import my.beeline.hub.core.permission.PermissionDialogTags
import my.beeline.hub.dynamic_feature.SelfServiceFacade
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.IdentificationScreen
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import my.beeline.selfservice.ui.document.DocumentScannerFragment
import my.beeline.selfservice.ui.face.SelfServiceBiometryFragment
import my.beeline.selfservice.ui.message.MessageFragment
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The identification screen the app's navigation opens starts with its intro; continuing asks for the SMS code first,
 * a confirmed code leads on to the agreement and, agreed, to the document scan, whose recognised document the server checks;
 * then the selfie and the confirmed form post the identification.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentificationActivityJobTest {
    private val server = MockWebServer()
    /**
     * A copy-on-write list, because the dispatcher appends from the server's threads while the
     * test reads the list on its own thread.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /** The server's answer to the identification's post. */
    private var identification = MockResponse().setBody("""{"title":"You are identified","showMsgScreen":true,"success":true}""")

    /**
     * Stopping Koin lets the next test's reloadWithEnvironment build its graph anew, and shutting
     * the server down frees its port.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** Goes from the intro through the code and the agreement to the document scanner, the server answering [check]. */
    private fun openDocumentScanner(check: String): Pair<IdentificationActivity, DocumentScannerFragment> {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The dispatcher is set before the environment reload, so the app's first calls, such as
        // the health status, already get answers.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${request.path}"
                // Only the exact path gets the identification answer, for any method. The check at
                // "/telco/identification/7051234567/available/check" is longer, so it falls
                // through to the next branch.
                if (request.path == "/telco/identification/7051234567") return identification
                return MockResponse().setBody(when {
                    request.path == "/api/wa/v1/health-status" -> """{"isAlive":true}"""
                    // A contains test, so the check still matches when a query string follows the
                    // path.
                    request.path!!.contains("/available/check") -> check
                    else -> "{}"
                })
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Set after the reload so it lands in the new Koin graph's Preferences. This is the number
        // the dispatcher expects in the identification paths.
        GlobalContext.get().get<Preferences>().phoneNumber = "7051234567"
        val intent = IdentificationScreen().getActivityIntent(app)
        // setup() runs the activity through create, start and resume. The idle that follows drains
        // whatever the intro posted to the main looper.
        val activity = Robolectric.buildActivity(IdentificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.identification_start_title), activity.findViewById<TextView>(R.id.title_text)!!.text.toString())

        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Continuing shows no screen in this activity. It starts OTPActivity for a result, and
        // nextStartedActivityForResult takes that start off the shadow's queue.
        val otp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OTPActivity::class.java.name, otp.intent.component?.className)
        assertEquals(OTPActivity.VERIFY_CODE, otp.requestCode)
        assertEquals("IDENTIFICATION", otp.intent.getStringExtra(OTPActivity.EXTRA_TYPE))

        // Fakes the SMS code screen returning RESULT_OK with no data. That result alone moves the
        // flow on to the agreement.
        shadowOf(activity).receiveResult(otp.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.identify_agreement), activity.findViewById<TextView>(R.id.agreement_text)!!.text.toString())
        activity.findViewById<View>(R.id.agree_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the agreement is accepted, the frame holds a MessageFragment: the scan's intro,
        // whose first button is tapped next.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is MessageFragment)

        // continuing from the scan's intro asks for the camera; the user allows it in the app's dialog
        activity.findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the tap opened no permission dialog or more than one.
        val ask = activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        // Granted before the dialog's button is tapped, so whatever check follows the tap finds
        // both permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Looks up the node tagged as the success button, then takes the first node among all() of
        // it that carries a click action. The tag and the click need not sit on the same node, so
        // the action is invoked directly.
        ask.dialog!!.window!!.decorView.composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == PermissionDialogTags.SUCCESS_BUTTON }
            .all().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
        // The fragment's toString is the failure message, so a failed check names what the frame
        // holds instead.
        assertTrue(scanner.toString(), scanner is DocumentScannerFragment)
        return activity to scanner as DocumentScannerFragment
    }

    /** Waits (up to ~10 s) for the frame to show a [T] screen. */
    private inline fun <reified T> result(activity: IdentificationActivity): T {
        // Up to 100 rounds, each a 100 ms real sleep that lets background work finish plus 100 ms
        // of main-looper time to run its posts. Once the screen is there, return@repeat only ends
        // that round, so later rounds just recheck without waiting.
        repeat(100) {
            if (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is T) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // If the frame still holds something else after the last round, this cast fails the test.
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as T
    }

    /** The identity card is chosen, the document SDK reports what it read from it and the server accepts it: its screen. */
    private fun acceptedIdentityCard(): Pair<IdentificationActivity, MessageFragment> {
        val (activity, scanner) = openDocumentScanner("""{"available":true}""")
        val documents = scanner.childFragmentManager.fragments.filterIsInstance<DialogBottomItemsList>().single()
        // Per the helper's description, the second row of the document list is the identity card.
        documents.requireView().findViewById<ViewGroup>(R.id.items_layout)!!.getChildAt(1).performClick()
        // Calls the scanner's success callback directly with the fields the document SDK would
        // report. The IIN given here is what selfie later expects to find on the form.
        scanner.onSuccessCallback(hashMapOf("iin" to "900101300123", "id_number" to "045123456", "gender" to "F"))
        return activity to result<MessageFragment>(activity)
    }

    /** The accepted document's screen [shown] goes on to the selfie; the camera hands in a photo: the form, showing the document's data. */
    private fun selfie(activity: IdentificationActivity, shown: MessageFragment): View {
        shown.requireView().findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0).performClick()
        val face = result<SelfServiceBiometryFragment>(activity)
        // A blank 8×8 bitmap compressed to JPEG is enough, because the biometry listener takes the
        // photo only as a Base64 string.
        val photo = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        face.resultListener.onSuccess(Base64.encodeToString(photo.toByteArray(), Base64.DEFAULT))
        val form = result<RegistrationFormFragment>(activity).requireView()
        shadowOf(Looper.getMainLooper()).idle()
        // The IIN from the scan showing on the form proves the document data was carried past the
        // selfie.
        assertTrue("900101300123" in form.texts())
        return form
    }

    /** The form after the [selfie] is confirmed: the screen that the server's answer shows. */
    private fun selfieAndForm(activity: IdentificationActivity, shown: MessageFragment): View {
        // Child 0 of buttons_layout confirms the form. Child 1 is the form's scan-again button,
        // used in a later test.
        selfie(activity, shown).findViewById<ViewGroup>(R.id.buttons_layout)!!.getChildAt(0).performClick()
        return result<MessageFragment>(activity).requireView()
    }

    @Test
    fun theRecognisedDocumentIsCheckedAndItsResultShownWithAContinueButtonToTheSelfie() {
        val (activity, shown) = acceptedIdentityCard()

        // startsWith, because the check may carry a query after the path.
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /telco/identification/7051234567/available/check") })
        assertEquals(activity.getString(R.string.linkIdDocIdentificationSuccessfulTitle), shown.requireView().findViewById<TextView>(R.id.message)!!.text.toString())
        val face = shown.requireView().findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.self_service_btn_face), face.text.toString())

        val identified = selfieAndForm(activity, shown)

        assertTrue(requests.toString(), "POST /telco/identification/7051234567" in requests)
        assertEquals("You are identified", identified.findViewById<TextView>(R.id.message)!!.text.toString())
    }

    @Test
    fun aServerErrorOnTheIdentificationShowsItsMessageUnderABackButtonThatGoesBackToTheForm() {
        // Replaced before the flow starts. The dispatcher reads this field only when the post
        // arrives, so the post gets a 500 with this message.
        identification = MockResponse().setResponseCode(500).setBody("""{"status":500,"message":"The identification failed"}""")
        val (activity, accepted) = acceptedIdentityCard()
        val shown = selfieAndForm(activity, accepted)

        assertTrue(requests.toString(), "POST /telco/identification/7051234567" in requests)
        assertEquals("The identification failed", shown.findViewById<TextView>(R.id.message)!!.text.toString())
        val back = shown.findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.self_service_btn_back), back.text.toString())
        // going back asks whether to interrupt the identification
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The interruption question is a platform dialog rather than a fragment, so it is found
        // through ShadowDialog.
        val asked = ShadowDialog.getLatestDialog()
        assertTrue(asked.isShowing)
        assertEquals(activity.getString(R.string.common_text_operation_interruption), asked.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // under the question the form is back, and its answer's screen does not come again
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is RegistrationFormFragment)
    }

    @Test
    fun aRefusedDocumentShowsTheServersMessageUnderAScanButtonThatScansAgainAndABackButton() {
        val (activity, scanner) = openDocumentScanner("""{"available":false,"message":"The document is not valid"}""")
        // No document is picked from the list here. The refusal comes only from the check answer
        // given to openDocumentScanner.
        scanner.onSuccessCallback(hashMapOf("iin" to "900101300123"))
        val shown = result<MessageFragment>(activity).requireView()

        assertEquals(activity.getString(R.string.linkIdDocIdentificationUnsuccessfulTitle), shown.findViewById<TextView>(R.id.message)!!.text.toString())
        assertEquals("The document is not valid", shown.findViewById<TextView>(R.id.title)!!.text.toString())
        // an answer, not a wait: no spinner under its text
        assertFalse(shown.findViewById<View>(R.id.progress_bar)!!.isShown)
        val buttons = shown.findViewById<ViewGroup>(R.id.buttons_list)!!
        // Checks the order as well as the labels: scan again first, Back second.
        assertEquals(listOf(activity.getString(R.string.self_service_btn_valvono), activity.getString(R.string.self_service_btn_back)),
            (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() })
        // the second button, Back, lies on screen under the first
        assertTrue(buttons.getChildAt(1).getGlobalVisibleRect(Rect()))
        // scanning again opens a new scanner
        buttons.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
        // !== makes sure a fresh scanner replaced the old one and the old instance was not simply
        // shown again.
        assertTrue(again.toString(), again is DocumentScannerFragment && again !== scanner)
    }

    @Test
    fun theFormsScanAgainScansTheDocumentAgainAndComesBackToTheForm() {
        val (activity, accepted) = acceptedIdentityCard()
        val form = selfie(activity, accepted)
        val rescan = form.findViewById<ViewGroup>(R.id.buttons_layout)!!.getChildAt(1) as TextView
        assertEquals(activity.getString(R.string.rescan), rescan.text.toString())
        // Scan again lies on screen, and each of the document's rows spans the form's width
        val rows = form.findViewById<ViewGroup>(R.id.document_data_layout)!!
        // A width over zero rules out an unlaid-out form, where zero-width rows would pass the
        // equality check trivially.
        assertTrue(rescan.getGlobalVisibleRect(Rect()) && rows.width > 0 && (0 until rows.childCount).all { rows.getChildAt(it).width == rows.width })

        rescan.performClick()
        // The dispatcher still answers available true, so the second scan is accepted and the flow
        // returns to the form.
        result<DocumentScannerFragment>(activity).onSuccessCallback(hashMapOf("iin" to "900101300123"))
        result<RegistrationFormFragment>(activity)
        // Exactly 2 checks, one for each scan. A rescan that skipped the server, or checked twice,
        // would show up here.
        assertEquals(requests.toString(), 2, requests.count { it.startsWith("GET /telco/identification/7051234567/available/check") })
    }

    /** The app's registration entry starts on the registration intro (a message screen), not on the identification's. */
    @Test
    fun theRegistrationEntryStartsOnTheRegistrationIntro() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // Only the health status gets a real answer. Every other call gets "{}", so nothing
            // beyond the first screen can depend on the server.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (request.path == "/api/wa/v1/health-status") """{"isAlive":true}""" else "{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Started from SelfServiceFacade.registrationIntent rather than IdentificationScreen's
        // intent. That difference alone decides which intro appears.
        val activity = Robolectric.buildActivity(IdentificationActivity::class.java, SelfServiceFacade.registrationIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
        assertTrue(shown.toString(), shown is MessageFragment)
    }
}
