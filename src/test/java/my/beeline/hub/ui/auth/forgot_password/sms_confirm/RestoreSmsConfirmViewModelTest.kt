/*
 * Tests RestoreSmsConfirmViewModel with a hand-written repository that logs its calls, and with
 * RxJava schedulers swapped so the resend countdown is driven by hand. The computation scheduler
 * becomes a TestScheduler while io and main-thread work run in place, so only advanceTimeBy moves
 * the countdown. One test follows init's SMS request, a two-minute countdown that re-enables
 * resending, and a code exchanged for a token. The other makes the SMS request fail and expects a
 * network error state.
 */
package my.beeline.hub.ui.auth.forgot_password.sms_confirm

import android.os.Looper
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.auth.ResetPasswordResponse
import my.beeline.hub.data.models.auth.RouterConfigResponse
import my.beeline.hub.data.models.auth.VerifySmsResponse
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.network.NetworkException
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestoreSmsConfirmViewModelTest {
    /**
     * Virtual clock for the countdown; time moves only when a test calls advanceTimeBy.
     */
    private val clock = TestScheduler()
    private val calls = mutableListOf<String>()
    /**
     * When set, requestSms throws IOException before logging the call.
     */
    private var offline = false

    private val repository = object : RestorePasswordRepository {
        override suspend fun requestSms(account: String): ResponseBody {
            if (offline) throw IOException("offline")
            calls += "sms $account"
            return "".toResponseBody()
        }
        override suspend fun verifySms(account: String, code: String): VerifySmsResponse {
            calls += "verify $account $code"
            return VerifySmsResponse("change-token")
        }
        // Calls this flow must not make throw through error, so an unexpected one fails the test.
        override suspend fun requestEmail(account: String): ResponseBody = error("not used")
        override suspend fun getAccountInfo(account: String): AccountInfo = error("not used")
        override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ResetPasswordResponse = error("not used")
        override suspend fun getRouterConfigurationStatus(taskId: Long): RouterConfigResponse = error("not used")
    }

    /**
     * This init block runs before the viewModel initializer declared below, so the handlers are in
     * place when the view model is built.
     */
    init {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // The plugins are static, so they are reset after each test to keep the TestScheduler out
        // of other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private val viewModel = RestoreSmsConfirmViewModel(repository, ErrorHandler(Gson()))

    @Test
    fun theCodeIsRequestedCountedDownForTwoMinutesAndExchangedForAToken() {
        viewModel.init("7001234567")
        // After one second the state shows 118 or 119 seconds left; the range accepts either
        // count.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.resendSmsEnabled.value?.peekContent())
        assertTrue((viewModel.viewState.value as RestoreSmsConfirmState.RequestSmsState).time.toInt() in 118..119)

        // Going past the full two minutes brings the count to 0 and turns resending back on.
        clock.advanceTimeBy(120, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", (viewModel.viewState.value as RestoreSmsConfirmState.RequestSmsState).time)
        assertEquals(true, viewModel.resendSmsEnabled.value?.peekContent())

        // The three-digit code is ignored: only the four-digit one reaches verifySms, as the call
        // log shows.
        viewModel.sendSms("123")
        viewModel.sendSms("1234")
        assertEquals(listOf("sms 7001234567", "verify 7001234567 1234"), calls)
        assertEquals("change-token", (viewModel.viewState.value as RestoreSmsConfirmState.SmsSuccessState).token)
    }

    @Test
    fun aFailedCodeRequestShowsTheNetworkError() {
        offline = true
        viewModel.init("7001234567")

        // No time is advanced and the looper is not idled: with io and main work running in place,
        // the error state is set during init, holding a NetworkException built from the
        // IOException.
        val state = viewModel.viewState.value as RestoreSmsConfirmState.RequestSmsErrorState
        assertTrue(state.error is NetworkException)
    }
}
