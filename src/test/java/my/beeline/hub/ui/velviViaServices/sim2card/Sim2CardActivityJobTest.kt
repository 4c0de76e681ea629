/*
 * Runs the transfers list against a MockWebServer and follows its rows into the card transfer,
 * phone transfer and IBAN service screens. openTransfers points the app's environments at the
 * server, sets the phone number and sub-account, and starts TransfersActivity. Each test sets its
 * dispatcher before calling it, so the first requests already get answers. After each click, the
 * next started activity's intent is read from the shadow and that activity is built by hand.
 * Replies come back off the main thread, so waitFor alternates real sleeps with main-looper time
 * until a view-model field or view settles.
 */
package my.beeline.hub.ui.velviViaServices.sim2card

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.payment.repeat.PaymentRepeatFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.TransfersScreen
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceFragment
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmActivity
import my.beeline.hub.ui.beeline_pay_services.transfers.TransfersActivity
import my.beeline.hub.ui.sim2sim.Sim2SimActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class Sim2CardActivityJobTest {
    /**
     * A new server per test instance; tearDown stops Koin and then shuts the server down.
     */
    private val server = MockWebServer()
    /**
     * Each POST the dispatcher sees, stored as its path followed directly by its body. Entries are
     * added on the server's thread, and the test reads them only after waitFor.
     */
    private val posted = mutableListOf<String>()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /**
     * Up to 100 rounds, each sleeping 100 ms and then advancing the main looper 100 ms, so about
     * 10 s at most. It does not throw when the condition never holds, so only the caller's later
     * assertions catch a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    /** The transfers list, as the transfers link's screen opens it, with the app pointed at the server. */
    private fun openTransfers(): TransfersActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        // The same server URL is saved for DorteDor and then loaded as Telco, so both
        // environments' base URLs lead to the mock.
        AndroidEnvironmentPreferences(app).saveUrl(Environment.DorteDor, url)
        app.reloadWithEnvironment(Environment.Telco, url)
        // Preferences are looked up after the reload, from the Koin context as it then stands.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        // One idle after setup lets the list lay out and bind before callers look up view holders
        // by position.
        return Robolectric.buildActivity(TransfersActivity::class.java, TransfersScreen().getActivityIntent(app)).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theCardTransferFetchesItsFeeAndReachesItsConfirmStep() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                // Storing the path right before the body lets the assertion recover the path with
                // substringBefore("{").
                if (request.method == "POST") posted += path + request.body.readUtf8()
                return MockResponse().setBody(when {
                    path.endsWith("/health-status") -> """{"isAlive":true}"""
                    path.endsWith("/balance") -> """{"balance":{"currentValue":{"amount":5000.0,"text":"5000 ₸"}}}"""
                    // The fee is the amount query parameter divided by 100 in integer arithmetic:
                    // an amount of 1000 gives commission 10.
                    path.endsWith("/card/fee") -> """{"commission":${request.requestUrl!!.queryParameter("amount")!!.toInt() / 100}}"""
                    else -> "{}"
                })
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // The transfers list, as the transfers link's screen opens it: two titles and four transfers
        val transfers = openTransfers()
        val list = transfers.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(6, list.adapter!!.itemCount)
        // The row at position 2 is the one expected to open the card transfer.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(transfers).nextStartedActivity
        assertEquals(Sim2CardActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(Sim2CardActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentRepeatFragment>().single()
        // Waits until the balance from the mocked /balance reply, "5000 ₸", has reached the view
        // model.
        waitFor { fragment.viewModel.balanceText.get() == "5000 ₸" }
        assertEquals(app.getString(R.string.amount), fragment.binding.tilAmount.hint.toString())
        // No amount typed: the form refuses it with the app's message
        fragment.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // peekContent reads the error event without consuming it, so anything else observing it is
        // not affected.
        assertEquals("EMPTY_AMOUNT", fragment.viewModel.onErrorWithType.value!!.peekContent().name)
        assertNotNull(ShadowToast.getLatestToast())

        // 1000 typed: its fee comes from the server and the total is shown; Continue opens the confirm step
        fragment.binding.etAmount.setText("1000")
        // Worked case: 1000 typed gives a fee of 1000 / 100 = 10 from the server, so the total is
        // 1010.0.
        waitFor { fragment.viewModel.ptotal.get() == "1010.0" }
        // The commission line is the localized label, a colon, the fee "10.0" and the tenge sign.
        assertEquals(String.format("%s: %s \u20b8", app.getString(R.string.commission_price), "10.0"), fragment.binding.tilCommission.text.toString())
        fragment.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm intent is read from the card activity's shadow, not from the transfers one.
        val confirm = shadowOf(activity).nextStartedActivity
        assertEquals(Sim2CardConfirmActivity::class.java.name, confirm.component!!.className)
        // Building the confirm step is what leads to the POST. posted.single() then requires
        // exactly one POST to have arrived.
        Robolectric.buildActivity(Sim2CardConfirmActivity::class.java, confirm).setup()
        waitFor { posted.isNotEmpty() }
        assertEquals("/v2/merchant/fenvario/transfer/card", posted.single().substringBefore("{"))
    }

    /** Each of the list's first two transfers opens the screen its label names: the card one the card transfer, the phone one the phone transfer. */
    @Test
    fun eachTransferRowOpensTheScreenItsLabelNames() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(if (request.requestUrl!!.encodedPath.endsWith("/health-status")) """{"isAlive":true}""" else "{}")
        }
        val transfers = openTransfers()
        val list = transfers.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Among the rows that currently have a bound holder, this finds the one whose name_tv text
        // equals the label. mapNotNull drops positions with no holder, and single fails on no
        // match or on several.
        fun opened(label: Int): String {
            (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .single { it.findViewById<TextView>(R.id.name_tv)?.text == transfers.getString(label) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Each call takes the next started intent, so the two calls read their own launches in
            // order.
            return shadowOf(transfers).nextStartedActivity.component!!.className
        }
        assertEquals(Sim2CardActivity::class.java.name, opened(R.string.map_another_card))
        assertEquals(Sim2SimActivity::class.java.name, opened(R.string.by_phone))
    }

    /** The list's IBAN entry opens the pay form of service 726, its field drawn across the screen; with the IBAN left empty Continue stays on the form and the field tells why. */
    @Test
    fun theIbanEntryOpensItsServiceForm() {
        server.dispatcher = object : Dispatcher() {
            // Merchant 726 has a single required field named "iban", and the commission endpoint
            // answers 50.0.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/v2/merchant/726" -> """{"id":726,"uiFields":[{"seqId":1,"name":"iban","title":"IBAN","hidden":false,"validations":[{"type":"required"}]}]}"""
                "/v2/merchant/commission/calculated" -> "50.0"
                "/api/wa/v1/health-status" -> """{"isAlive":true}"""
                else -> "{}"
            })
        }
        val transfers = openTransfers()
        // The row at position 3 is the IBAN entry.
        transfers.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(transfers).nextStartedActivity
        assertEquals(CustomServiceActivity::class.java.name, intent.component!!.className)

        val form = Robolectric.buildActivity(CustomServiceActivity::class.java, intent).setup().get()
        val view = form.supportFragmentManager.fragments.filterIsInstance<CustomServiceFragment>().single().requireView()
        val fields = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { fields.childCount == 1 }
        assertEquals(1, fields.childCount)
        assertTrue(fields.getChildAt(0).width > form.window.decorView.width / 2)
        // An amount is typed so that Continue can become enabled, while the IBAN field is left
        // empty.
        view.findViewById<EditText>(R.id.et_amount)!!.setText("1000")
        val next = view.findViewById<MaterialButton>(R.id.btn_continue)!!
        waitFor { next.isEnabled }
        next.performClick()
        // The error is read from the TextInputLayout inside the single field row, where the
        // refusal reason is shown.
        fun ibanError() = fields.getChildAt(0).findViewById<TextInputLayout>(R.id.til_content)!!.error
        waitFor { ibanError() != null }
        assertNull(shadowOf(form).nextStartedActivity)
        assertEquals(form.getString(R.string.filling_in_field_error), ibanError().toString())
    }
}
