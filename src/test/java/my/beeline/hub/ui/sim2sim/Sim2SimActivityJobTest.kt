package my.beeline.hub.ui.sim2sim

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.allViews
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentServiceConfirmDortedorBindingImpl
import my.beeline.hub.databinding.FragmentServiceStatusDortedorBinding
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.localization.LocalizationManager
import com.google.android.material.button.MaterialButton
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaFragment
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaFragment
import my.beeline.hub.ui.deeplink.domain.ResolveDeeplinkScreenUseCase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import payment.transfer.PhonePaymentFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** SIM-to-SIM: the transfer link's recipient gets the form; an amount above the balance is refused, another goes to the confirm page, which posts the transfer, or asks for the code the server sends by SMS. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class Sim2SimActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    private fun idle(until: () -> Boolean) {
        repeat(100) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    @Test
    fun theLinksRecipientGetsTheTransferForm() {
        var posted = ""
        val (activity, fragment) = transferForm { request ->
            when {
                request.path!!.startsWith("/v2/operator/detail") && request.path!!.contains("msisdn=7021234567") -> MockResponse().setResponseCode(404)
                !request.path!!.startsWith("/v2/transaction/payment/create") -> null
                posted.isEmpty() -> MockResponse().setResponseCode(400).setBody("""{"userMessage":"Limit exceeded"}""").also { posted = "refused" }
                else -> MockResponse().setBody("""{"id":77,"confirmationMode":"NONE"}""").also { posted = request.body.readUtf8() }
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals("+77011112233", fragment.binding.etPhone.text.toString())
        assertEquals("200", fragment.viewModel.choosenOperator)
        assertFalse(fragment.binding.btnBalance.isShown)
        // The form sits below the toolbar (activity_base_detail)
        val toolbar = activity.findViewById<View>(R.id.toolbar)!!
        val formTop = IntArray(2).also { fragment.requireView().getLocationInWindow(it) }[1]
        assertTrue(toolbar.height > 0 && formTop >= IntArray(2).also { toolbar.getLocationInWindow(it) }[1] + toolbar.height)
        // "My QR" shows on the bar, light like the bar's title
        val myQr = toolbar.allViews().filterIsInstance<TextView>().single { it.text.toString() == "My QR" }
        val myQrColour = (myQr.text as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single().foregroundColor }
        assertTrue(myQr.isShown && ColorUtils.calculateLuminance(myQrColour) > 0.5)
        // The continue button shows its word; the balance refresh has a size to tap
        assertTrue(fragment.binding.btnContinue.text.toString() == app.getString(R.string.continue_) && fragment.binding.btnInfo.width > 0)
        // The number's operator found, the operator block shows its name and its comment field; the block, phone, amount and comment are as wide as the form
        fragment.binding.apply {
            idle { tvChosenOperator.text.toString() == "Beeline" && etComment.width > 0 }
            assertEquals("Beeline", tvChosenOperator.text.toString())
            assertTrue(listOf(blkOperator, etPhone, etAmount, etComment).all { it.isShown && it.width == svMain.width })
            // A number the lookup doesn't find leaves the block saying what it is, and a finger on it opens the operator list
            etPhone.setText("+77021234567")
            idle { tvChosenOperator.text.isEmpty() }
            assertEquals("" to app.getString(R.string.operator), tvChosenOperator.text.toString() to tvChosenOperator.hint?.toString())
            val at = IntArray(2).also { blkOperator.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + blkOperator.width / 2f, at[1] + blkOperator.height / 2f, 0))
            }
            val operators = { (activity.supportFragmentManager.findFragmentByTag("FieldMenu") as? DialogFragment)?.dialog }
            idle { operators()?.isShowing == true }
            // Altel picked there, then a number the lookup finds: the block shows the found operator again, with its comment field
            (operators()!!.window!!.decorView.allViews().single { (it as? TextView)?.text?.toString() == "Altel" }.parent as View).performClick()
            idle { tvChosenOperator.text.toString() == "Altel" && !etComment.isShown }
            etPhone.setText("+77011112233")
            idle { tvChosenOperator.text.toString() == "Beeline" && etComment.isShown }
            assertTrue(tvChosenOperator.text.toString() == "Beeline" && etComment.isShown)
        }

        // More than the balance: refused with the app's message
        fragment.binding.etAmount.setText("5000")
        idle { fragment.viewModel.ptotal.get() == "5010.0" }
        // The line under the amount shows the commission under its own label
        assertEquals("${app.getString(R.string.commission)}: 10.0 \u20b8", fragment.binding.tilCommission.text.toString())
        fragment.binding.btnContinue.performClick()
        idle { ShadowToast.getLatestToast() != null }
        val notEnough = GlobalContext.get().get<LocalizationManager>().getString("not_enough_money_error")
        assertEquals(notEnough, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        fragment.binding.etAmount.setText("500")
        idle { fragment.viewModel.ptotal.get() == "510.0" }
        fragment.binding.btnContinue.performClick()
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceConfirmVelviViaActivity::class.java.name, next.component!!.className)
        val data = next.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")!!
        assertEquals(listOf("7011112233", "500", "510.0", "200", "SIM2SIM"),
            listOf(data.recepientId, data.amount, data.totalSum, data.operatorModel.id, data.serviceType))

        // The confirm page posts the transfer: the server's refusal shows its message, a second try shows the result
        val confirm = Robolectric.buildActivity(ServiceConfirmVelviViaActivity::class.java, next).setup().get()
        val pay = confirm.supportFragmentManager.fragments.filterIsInstance<ServiceConfirmVelviViaFragment>().single()
            .requireView().allViews().filterIsInstance<MaterialButton>().single { it.isShown }
        pay.performClick()
        idle { ShadowToast.getTextOfLatestToast() == "Limit exceeded" }
        assertEquals("Limit exceeded", ShadowToast.getTextOfLatestToast())
        pay.performClick()
        idle { shadowOf(confirm).peekNextStartedActivity() != null }
        assertTrue(posted, posted.contains("\"recipient\":\"7011112233\"") && posted.contains("\"amount\":500.0"))
        val status = shadowOf(confirm).nextStartedActivity
        assertEquals(ServiceStatusVelviViaActivity::class.java.name, status.component!!.className)
        val result = Robolectric.buildActivity(ServiceStatusVelviViaActivity::class.java, status).setup().get()
        assertEquals(app.getString(R.string.sim_to_atm_status_success), result.title.toString())
        // The result page shows its status, then the amount row below it, each on screen with a size
        val page = DataBindingUtil.getBinding<FragmentServiceStatusDortedorBinding>(
            result.supportFragmentManager.fragments.filterIsInstance<ServiceStatusVelviViaFragment>().single().requireView())!!
        idle { page.tvAmount.width > 0 }
        val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(page.tvAmount.text.startsWith("500"))
        assertTrue(page.statusImg.width > 0 && page.statusImg.height > 0 && page.tvAmountLabel.width > 0 && page.tvAmount.height > 0)
        assertTrue(top(page.tvAmount) >= top(page.statusImg) + page.statusImg.height && top(page.tvAmountLabel) == top(page.tvAmount)
            && top(page.tvAmount) + page.tvAmount.height <= result.window.decorView.height)
    }

    /** With a code, the balance failing first (its retry shows, a tap asks again): the transfer the server confirms by SMS shows the code entry in place of its details; a wrong code keeps it, the right one opens the result. */
    @Test
    fun aTransferConfirmedBySmsShowsTheCodeEntryInPlaceOfItsDetails() {
        val confirmed = CopyOnWriteArrayList<String>()
        var balanceAsked = 0
        val (activity, form) = transferForm { request ->
            when {
                request.path!!.endsWith("/balance") && ++balanceAsked == 1 -> MockResponse().setResponseCode(500)
                request.path!!.startsWith("/v2/transaction/payment/confirm") -> {
                    confirmed += request.body.readUtf8()
                    if (confirmed.size == 1) MockResponse().setResponseCode(400).setBody("""{"exceptionCode":"INVALID_OTP"}""") else MockResponse().setBody("{}")
                }
                request.path!!.startsWith("/v2/transaction/payment/create") -> MockResponse().setBody("""{"id":77,"confirmationMode":"OTP"}""")
                else -> null
            }
        }
        // The balance failed to load: its retry shows with its word, and a tap asks for it again
        idle { form.binding.btnBalance.isShown }
        assertEquals(form.getString(R.string.retry), form.binding.btnBalance.text.toString())
        form.binding.btnBalance.performClick()
        idle { !form.binding.btnBalance.isShown }
        assertEquals(2, balanceAsked)
        assertFalse(form.binding.btnBalance.isShown)
        form.binding.etAmount.setText("500")
        idle { form.viewModel.ptotal.get() == "510.0" }
        form.binding.btnContinue.performClick()
        idle { shadowOf(activity).peekNextStartedActivity() != null }

        // The confirm page shows the transfer's details and its pay button; the code entry waits
        val confirm = Robolectric.buildActivity(ServiceConfirmVelviViaActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val page = DataBindingUtil.getBinding<FragmentServiceConfirmDortedorBindingImpl>(
            confirm.supportFragmentManager.fragments.filterIsInstance<ServiceConfirmVelviViaFragment>().single().requireView())!!
        assertTrue(page.tvReceiver.isShown && page.btnContinue.isShown)
        assertFalse(page.otpView.isShown)
        // Once laid out, the pay button lies below the details, not over them
        idle { page.btnContinue.height > 0 }
        val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(top(page.btnContinue) >= top(page.confirmationLayout) + page.confirmationLayout.height)

        // The server asks for a code: its entry shows with the resend countdown, the details and pay button go
        page.btnContinue.performClick()
        idle { page.otpView.isShown }
        assertTrue(page.otpView.isShown && page.tvTimer.isShown)
        assertFalse(page.tvReceiver.isShown || page.btnContinue.isShown)

        // A wrong code is refused: the entry stays, emptied; the right one opens the transfer's result
        page.otpView.setText("111111")
        idle { confirmed.size == 1 && page.otpView.text.isNullOrEmpty() }
        assertTrue(page.otpView.isShown && page.otpView.text.isNullOrEmpty())
        page.otpView.setText("123456")
        idle { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals(listOf("111111", "123456"), confirmed.map { Regex("\"otp\":\"(\\d+)\"").find(it)?.groupValues?.get(1) })
        assertEquals(ServiceStatusVelviViaActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
    }

    /** The transfer link's form for its recipient, its operator found; [answer] answers a request first, else the transfer's usual answers. */
    private fun transferForm(answer: (RecordedRequest) -> MockResponse?): Pair<Sim2SimActivity, PhonePaymentFragment> {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request) ?: MockResponse().setBody(when {
                request.path!!.endsWith("/health-status") -> """{"isAlive":true}"""
                request.path!!.endsWith("/balance") -> """{"balance":{"currentValue":{"amount":1000,"text":"1 000"}}}"""
                request.path!!.startsWith("/v2/operator/detail") -> """{"title":"Beeline","serviceId":200}"""
                request.path!!.startsWith("/v2/merchant/commission/calculated?serviceId=200") -> "10"
                else -> "{}"
            })
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val found = runBlocking {
            GlobalContext.get().get<ResolveDeeplinkScreenUseCase>().execute("https://deeplink.example/transfer?recipient=7011112233")
        } as ResolveDeeplinkScreenUseCase.Result.Found
        val activity = Robolectric.buildActivity(Sim2SimActivity::class.java, found.screen.getActivityIntent(app)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhonePaymentFragment>().single()
        idle { fragment.viewModel.choosenOperator.isNotEmpty() }
        return activity to fragment
    }
}
