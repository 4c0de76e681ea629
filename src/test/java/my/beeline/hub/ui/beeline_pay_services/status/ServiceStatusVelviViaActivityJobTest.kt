/*
 * Robolectric tests of ServiceStatusVelviViaActivity against a MockWebServer. statusPage installs
 * a path-based dispatcher, starts the server, and stores its URL for the MainSite and DorteDor
 * environments. It then reloads the app on Telco with that URL, sets the phone number and
 * sub-account in Koin's Preferences, and builds the activity with the given ServiceFormData.
 * waitFor polls a condition while advancing the looper's clock. One test looks for the rating
 * sheet by tag; the other taps the receipt button and checks the started view intent and the
 * toast.
 */
package my.beeline.hub.ui.beeline_pay_services.status

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.allViews
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.rating.RatingDialog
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The result page: a SIM-to-SIM transfer's status screen asks which services are rated and, the transfer being one, opens the rating sheet; its receipt opens. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ServiceStatusVelviViaActivityJobTest {
    /**
     * A fresh server for each test instance, shut down in tearDown.
     */
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun aTransferStatusOpensTheRatingSheetForARatedService() {
        // The service type SIM2SIM matches the code in the dispatcher's rated-services answer.
        val activity = statusPage(ServiceFormData(status = true, serviceName = "Sim2Sim", amount = "100", serviceType = "SIM2SIM"))
        val sheet = {
            activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("RatingDialog") }
        }
        waitFor { sheet() != null }

        assertTrue(sheet() is RatingDialog)
    }

    /** "Download receipt" on the result page saves the payment's PDF to Downloads and opens it in a PDF viewer. */
    @Test
    fun aDownloadedReceiptOpensInAPdfViewer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A PDF viewer is installed, the app may write to storage, and Downloads lies in external storage as on a device
        val viewer = ComponentName("viewer.pdf", "viewer.pdf.View")
        // The viewer handles ACTION_VIEW for application/pdf with CATEGORY_DEFAULT, which implicit
        // intents need in order to resolve to it.
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(viewer); addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Downloads is placed under the external storage directory, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())
        // Transaction id 42 shows up in the expected file name PDF_42.pdf.
        val activity = statusPage(ServiceFormData(status = true, serviceName = "Sim2Card", amount = "100", serviceType = "SIM2CARD", transactionId = "42"))

        // single fails if no button, or more than one, carries the receipt text.
        activity.window.decorView.allViews().filterIsInstance<MaterialButton>().single { it.text == app.getString(R.string.download_receipt) }.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // gets it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val opened = shadowOf(activity).nextStartedActivity
        // The PDF is opened through a content URI of the app's provider, with the PDF MIME type.
        assertEquals(listOf(Intent.ACTION_VIEW, "content://my.beeline.hub.provider/downloads/PDF_42.pdf", "application/pdf"),
            listOf(opened?.action, opened?.data?.toString(), opened?.type))
        assertEquals(app.getString(R.string.check_saved_in_downloads_success), ShadowToast.getTextOfLatestToast())
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 50 rounds of about 100 ms each; idleFor moves the paused looper's clock forward,
        // so delayed posts become due and run, which idle() alone would not do.
        repeat(50) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    /** The result page for [data], the server answering the rated services, the rating's texts and a receipt's PDF. */
    private fun statusPage(data: ServiceFormData): ServiceStatusVelviViaActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // Every request gets a 200 answer whose body is chosen by its path.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    request.path!!.endsWith("/services") -> """[{"serviceId":3,"code":"SIM2SIM","name":"Sim2Sim"}]"""
                    request.path!!.contains("/meta-data") -> """{"status":"ACTIVE","votingType":0,"commentsList":[{"id":1,"comment":"Fast"}]}"""
                    request.path!!.endsWith("/health-status") -> """{"isAlive":true}"""
                    // The receipt body is a short text that starts with a PDF header.
                    request.path!!.startsWith("/v2/transaction/receipt/pdf") -> "%PDF-1.4 receipt"
                    else -> "{}"
                }
            )
        }
        server.start()
        val url = server.url("/").toString()
        // The same server URL is saved for both environments, so requests made through either one
        // reach the dispatcher.
        listOf(Environment.MainSite, Environment.DorteDor).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        // Set after the reload, so these values go to the Preferences of the graph just built.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        // The form data travels as an extra under the key the screen reads.
        val intent = Intent(app, ServiceStatusVelviViaActivity::class.java).putExtra("INTENT_SIM2SIM_DATA", data)
        return Robolectric.buildActivity(ServiceStatusVelviViaActivity::class.java, intent).setup().get()
    }
}
