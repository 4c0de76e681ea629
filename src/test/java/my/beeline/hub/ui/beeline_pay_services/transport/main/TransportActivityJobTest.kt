/*
 * Robolectric tests of TransportActivity's city choice and its transport-code payment flow against
 * a MockWebServer. The first test queues a single regions answer. The others use
 * paymentPageOfTheFirstCity, which installs a path-based dispatcher that records POST paths in
 * posted, points the environments at the server and opens the activity. It then reopens the
 * "RegionMenu" sheet until the sheet lists three rows, and taps the first city. nextStarted waits
 * for an activity start and takes it, so the tests can follow the flow from screen to screen and
 * check the toasts and posted paths along the way.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main

import android.os.Looper
import android.view.View
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusActivity
import my.beeline.hub.ui.common.views.DorteDorConfirmDialog
import my.beeline.hub.ui.qr.scanner.QRScannerActivity
import my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.jalvolor.TransportPaymentFragment
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.TransportScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TransportActivityJobTest {
    /**
     * JUnit makes a new instance per test, so the server and posted start fresh each time.
     */
    private val server = MockWebServer()

    /**
     * Stops Koin's global context and the server after every test.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun aChosenCityOpensThePaymentPage() {
        // Two cities with transport payment (geo tags 02 and 01 of the app's transport regions)
        server.enqueue(MockResponse().setBody("""{"regions":[{"name":"Almaty","code":"ALA","geoTag":"02"},{"name":"Astana","code":"AST","geoTag":"01"}]}"""))
        val app = ApplicationProvider.getApplicationContext<App>()
        // Telco's base URL becomes the server root, where the regions request goes.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val intent = TransportScreen().getActivityIntent(app)
        val activity = Robolectric.buildActivity(TransportActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // takeRequest removes and returns the first recorded request, or null after 10 seconds.
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("/api/v2/content/regions", request!!.requestUrl!!.encodedPath)
        val container = activity.supportFragmentManager.fragments.filterIsInstance<TransportContainerFragment>().single()
        // Stays null until the first round opens the sheet.
        var sheet: DialogFragment? = null // the chooser lists the cities once the answer has come
        // Each round that finds fewer than three rows dismisses the old sheet, waits, and opens a
        // new one with the choose-city button. The new sheet is built from the regions known by
        // then, instead of the test waiting on the old one.
        repeat(100) {
            // A missing sheet or dialog counts as zero rows, so the first round always opens the
            // sheet.
            if ((sheet?.dialog?.findViewById<RecyclerView>(R.id.items)?.childCount ?: 0) < 3) {
                sheet?.dismissNow(); Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
                container.binding.ibChooseCity.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The cast throws if no fragment has the tag, failing the test.
                sheet = activity.supportFragmentManager.findFragmentByTag("RegionMenu") as DialogFragment
            }
        }
        val cities = sheet!!.dialog!!.findViewById<RecyclerView>(R.id.items)!!
        // The two cities and the cancel row, drawn
        assertEquals(3, cities.childCount)
        // A non-zero height shows the rows were laid out and not only added.
        assertTrue(cities.getChildAt(0).height > 0)
        // Row 0 is Almaty, the first region in the answer.
        cities.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Almaty", container.binding.btnChosenCity.text.toString())
        val payment = container.childFragmentManager.fragments.filterIsInstance<TransportPaymentFragment>().single()
        assertNotNull(payment.view)
        // The payment page shows either its list or its title.
        assertTrue(payment.binding.itemList.isShown || payment.binding.titleText.isShown)
    }

    /**
     * CopyOnWriteArrayList, because MockWebServer dispatches on its own threads while the test
     * thread reads the list.
     */
    private val posted = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** The transport page with the server answering a code payment, after the first city was chosen. */
    private fun paymentPageOfTheFirstCity(): Pair<TransportActivity, TransportPaymentFragment> {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath leaves out the query string, so the exact comparisons below still
                // match requests that carry parameters.
                val path = request.requestUrl!!.encodedPath
                if (request.method == "POST") posted += path
                return MockResponse().setBody(when {
                    path.endsWith("/health-status") -> """{"isAlive":true}"""
                    path == "/api/v2/content/regions" -> """{"regions":[{"name":"Almaty","code":"ALA","geoTag":"02"},{"name":"Astana","code":"AST","geoTag":"01"}]}"""
                    // The code lookup answers with the SMS_BUS channel and its fields. The rate
                    // call then gives 150 for Almaty, and the pay call gives a transaction and
                    // ticket.
                    path == "/v2/transport/code" -> """{"channel":"SMS_BUS","fields":{"num":"123456"}}"""
                    path == "/v2/sms-bus/rate" -> """{"status":"1","amount":150.0,"city":"Almaty","company":"Bus Co"}"""
                    path == "/v2/sms-bus/pay" -> """{"amount":150.0,"company":"Bus Co","transport":"12","transaction":"T1","ticket":"A1"}"""
                    else -> "{}"
                })
            }
        }
        // The server is started after its dispatcher is set, and before its URL is read.
        server.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        // The same URL is stored for MainSite and DorteDor; Telco gets it from the reload below.
        listOf(Environment.MainSite, Environment.DorteDor).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        // Phone number and sub-account are set on the Preferences of the graph just built.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val activity = Robolectric.buildActivity(TransportActivity::class.java, TransportScreen().getActivityIntent(app)).setup().get()
        val container = activity.supportFragmentManager.fragments.filterIsInstance<TransportContainerFragment>().single()
        var sheet: DialogFragment? = null
        // The same reopen-until-three-rows wait as in the first test.
        repeat(100) {
            if ((sheet?.dialog?.findViewById<RecyclerView>(R.id.items)?.childCount ?: 0) < 3) {
                sheet?.dismissNow(); Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
                container.binding.ibChooseCity.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                sheet = activity.supportFragmentManager.findFragmentByTag("RegionMenu") as DialogFragment
            }
        }
        // The first row is Almaty.
        sheet!!.dialog!!.findViewById<RecyclerView>(R.id.items)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the activity together with the container's single payment fragment.
        return activity to container.childFragmentManager.fragments.filterIsInstance<TransportPaymentFragment>().single()
    }

    private fun nextStarted(activity: android.app.Activity): android.content.Intent {
        // Waits up to 100 rounds of 100 ms; peeking leaves the intent in place.
        repeat(100) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // Taking the intent removes it, so the next call waits for a new start.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aTransportCodeIsPaid() {
        val (activity, payment) = paymentPageOfTheFirstCity()
        // A city with transport payment: no "unavailable" dialog, and the code field shows
        assertNull(activity.supportFragmentManager.findFragmentByTag(DorteDorConfirmDialog.TAG))
        assertTrue(payment.binding.amountInput.isShown)
        // Pay with no code: the app's message
        payment.binding.retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("null_recepient_id_error"), ShadowToast.getTextOfLatestToast())

        // The code matches the number in the dispatcher's code-lookup answer.
        payment.binding.amountInput.setText("123456")
        payment.binding.retryButton.performClick()
        val confirmIntent = nextStarted(activity)
        assertEquals(TransportConfirmActivity::class.java.name, confirmIntent.component!!.className)
        // The confirm screen is built from the started intent, so it gets the same extras.
        val confirm = Robolectric.buildActivity(TransportConfirmActivity::class.java, confirmIntent).setup().get()
        confirm.findViewById<View>(R.id.action_button)!!.performClick()
        assertEquals(TransportStatusActivity::class.java.name, nextStarted(confirm).component!!.className)
        // If the assertion fails, its message lists every posted path.
        assertTrue(posted.toString(), "/v2/sms-bus/pay" in posted)
    }

    @Test
    fun aScannedTransportQrGoesOnToTheConfirmPage() {
        val (activity, payment) = paymentPageOfTheFirstCity()
        // This button starts the QR scanner.
        payment.binding.closeButton.performClick()
        val scanner = nextStarted(activity)
        assertEquals(QRScannerActivity::class.java.name, scanner.component!!.className)
        // The scanner's answer for an SMS-bus QR, under the request code as its result code
        val scanned = android.content.Intent().putExtra("qrType", "SMS_BUS").putExtra("qrNumber", "123456").putExtra("qrFields", """{"num":"123456"}""")
        // Robolectric matches the result to the scanner intent taken above.
        shadowOf(activity).receiveResult(scanner, 1100, scanned)
        // A scanned SMS-bus code skips manual entry and goes straight to confirmation.
        assertEquals(TransportConfirmActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun aScannedInnoforceQrWithoutAPriceShowsTheGenericError() {
        val (activity, payment) = paymentPageOfTheFirstCity()
        payment.binding.closeButton.performClick()
        val scanner = nextStarted(activity)
        // An INNOFORCE scan with a route but no price among its fields.
        val scanned = android.content.Intent().putExtra("qrType", "INNOFORCE").putExtra("qrNumber", "123456").putExtra("qrCodeQ", "Q1").putExtra("qrFields", """{"route":"12"}""")
        shadowOf(activity).receiveResult(scanner, 1100, scanned)
        shadowOf(Looper.getMainLooper()).idle()
        // The scan ends in the localized "generic_error" toast instead of a new screen.
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("generic_error"), ShadowToast.getTextOfLatestToast())
    }
}
