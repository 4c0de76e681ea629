/*
 * Runs the borrow-money flow against a MockWebServer. The Telco environment is pointed at the
 * server, and preferences get a number plus a dashboard with a credit offer. The view model's CTA
 * then launches OrderDialogActivity. The dialog creates the order with a POST and, once confirm is
 * clicked, executes it with a PUT. A second run gets a 400 whose message must appear in an
 * AlertDialog. The enqueued responses are served in order, so the requests must happen in that
 * order. shown, which other jobs also use, polls the dialog's fragments for a given text.
 */
package my.beeline.hub.ui.borrowmoney

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.allViews
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.dialog.OrderDialogActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

// The order dialog's sheets are fragments of the dialog activity: waits for a view with the text (the jobs that order through it use it too)
internal fun OrderDialogActivity.shown(text: String): View? {
    // Polls up to 100 times, waiting 100 ms each time, so it gives up with null after about 10
    // seconds.
    repeat(100) {
        // Takes only fragments that have a view, and allViews collects each of those view trees.
        val views = supportFragmentManager.fragments.mapNotNull { it.view }.flatMap { it.allViews() }
        // lastOrNull picks the latest matching view, for example the newest sheet when an earlier
        // one shows the same text; the return leaves shown at once.
        views.lastOrNull { (it as? TextView)?.text?.toString() == text }?.let { return it }
        // The real sleep gives background network work time to progress, while idleFor runs the
        // main-thread tasks posted meanwhile.
        Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return null
}

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BorrowMoneyJobTest {
    private val server = MockWebServer()

    /**
     * Stops Koin so the next test's App can start it again, and frees the server's port.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** The CTA opens the order dialog, which creates the order, confirms it and shows the result; a refused order shows the server's message. */
    @Test
    fun theCtaOrdersTheDashboardsBorrowOffer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The first response answers the order creation: order id 7 and one Confirm action whose
        // value points at executeOrder.
        server.enqueue(MockResponse().setBody("""{"orderId":7,"allowed":true,"title":"Borrow 500?","actions":[
            {"name":"Confirm","value":"https://app.example/executeOrder?orderId=7","buttonStyle":"default","buttonPosition":"1"}]}"""))
        server.enqueue(MockResponse().setBody("""{"title":"Money added","completed":true,"successful":true,"actions":[]}"""))
        // The third response is for the repeated order: a 400 with a message body.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"Borrowing is not available"}"""))
        // The server is started only after enqueuing, and its URL feeds the environment below.
        server.start()
        // Points the Telco base URL at the server root, so the requests arrive here on /telco/v2
        // paths.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply {
            // Both the number and the sub-account appear in the request paths asserted below.
            phoneNumber = "7051234567"; subAccount = "7051234567"
            dashboard = Gson().fromJson(
                """{"availableServices":[{"offerId":"TP_2","product":{"name":"Borrow","balanceCategory":"credit"}}]}""",
                DashboardResponse::class.java,
            )
        }
        val activity = Robolectric.buildActivity(BorrowMoneyActivity::class.java, Intent(app, BorrowMoneyActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The screen's CTA action (the composable's ctaAction) on the view model the screen holds
        val store = activity.viewModelStore
        // single fails unless exactly one BorrowMoneyViewModel is held in the activity's store.
        val viewModel = store.keys().map { store[it] }.filterIsInstance<BorrowMoneyViewModel>().single()
        viewModel.connectToBorrowMoney()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent without launching it, so the dialog is built from
        // it by hand.
        val dialogIntent = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, dialogIntent.component!!.className)

        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, dialogIntent).setup().get()
        // The order sheet: its title above its buttons, the button's text readable on its fill
        val confirm = dialog.shown("Confirm") as MaterialButton
        val title = dialog.shown("Borrow 500?")!!
        // Index 1 of getLocationInWindow is each view's y coordinate in the window.
        val (titleAt, confirmAt) = listOf(title, confirm).map { IntArray(2).also(it::getLocationInWindow)[1] }
        // The title must have a height and must end at or above the button's top.
        assertTrue(title.height > 0 && titleAt + title.height <= confirmAt)
        val fill = confirm.backgroundTintList!!.getColorForState(confirm.drawableState, 0)
        // The text color must reach at least a 4.5 contrast ratio against the button's fill in its
        // current drawable state.
        assertTrue(ColorUtils.calculateContrast(confirm.currentTextColor, fill) >= 4.5)
        confirm.performClick()
        assertTrue(dialog.shown("Money added") != null)
        // takeRequest returns null after 5 seconds without a request, and the !! then fails the
        // test.
        val created = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /telco/v2/7051234567/accounts/7051234567/orders", "${created.method} ${created.path}")
        // The creation body carries the offerId taken from the dashboard.
        assertTrue(created.body.readUtf8().contains("\"offerId\":\"TP_2\""))
        val executed = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Execution uses order id 7 from the first response.
        assertEquals("PUT /telco/v2/7051234567/accounts/7051234567/orders/7", "${executed.method} ${executed.path}")

        // The same order again: the server refuses it and the app shows its message
        Robolectric.buildActivity(OrderDialogActivity::class.java, dialogIntent).setup()
        // Consumes the refused request; its content is not checked.
        server.takeRequest(5, TimeUnit.SECONDS)
        var message: String? = null
        // Uses the same 10-second polling; once the message matches, the remaining iterations do
        // nothing.
        repeat(100) {
            if (message != "Borrowing is not available") {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Reads the message view of the newest dialog if it is an AlertDialog; otherwise
                // the result is null and polling continues.
                message = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            }
        }
        assertEquals("Borrowing is not available", message)
    }
}
