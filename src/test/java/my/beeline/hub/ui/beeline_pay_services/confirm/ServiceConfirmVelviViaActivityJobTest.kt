package my.beeline.hub.ui.beeline_pay_services.confirm

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentServiceConfirmDortedorBindingImpl
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaActivity
import my.beeline.hub.ui.deeplink.domain.ResolveDeeplinkScreenUseCase
import my.beeline.hub.ui.sim2sim.Sim2SimActivity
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
import payment.transfer.PhonePaymentFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** J10 with a code: the transfer the server confirms by SMS shows the code entry in place of its details; a wrong code keeps it, the right one opens the result. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ServiceConfirmVelviViaActivityJobTest {
    private val server = MockWebServer()
    private val confirmed = CopyOnWriteArrayList<String>()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    private fun idle(until: () -> Boolean) {
        repeat(100) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    @Test
    fun aTransferConfirmedBySmsShowsTheCodeEntryInPlaceOfItsDetails() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.startsWith("/v2/transaction/payment/confirm")) {
                    confirmed += request.body.readUtf8()
                    return if (confirmed.size == 1) MockResponse().setResponseCode(400).setBody("""{"exceptionCode":"INVALID_OTP"}""")
                    else MockResponse().setBody("{}")
                }
                return MockResponse().setBody(when {
                    path.startsWith("/v2/transaction/payment/create") -> """{"id":77,"confirmationMode":"OTP"}"""
                    path.endsWith("/health-status") -> """{"isAlive":true}"""
                    path.endsWith("/balance") -> """{"balance":{"currentValue":{"amount":1000,"text":"1 000"}}}"""
                    path.startsWith("/v2/operator/detail") -> """{"title":"Beeline","serviceId":200}"""
                    path.startsWith("/v2/merchant/commission/calculated?serviceId=200") -> "10"
                    else -> "{}"
                })
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val found = runBlocking {
            GlobalContext.get().get<ResolveDeeplinkScreenUseCase>().execute("https://deeplink.example/transfer?recipient=7011112233")
        } as ResolveDeeplinkScreenUseCase.Result.Found
        val activity = Robolectric.buildActivity(Sim2SimActivity::class.java, found.screen.getActivityIntent(app)).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<PhonePaymentFragment>().single()
        idle { form.viewModel.choosenOperator.isNotEmpty() }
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
}
