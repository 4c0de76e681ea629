/*
 * Turns one-time-code screen actions into updates of a retained store's state flow and coroutines
 * on that store's scope. Each typed code clears the error and is saved, and a six-character code
 * also sets loading and starts confirmation. A new request resets the request fields and starts a
 * resend, while the resend button only marks the pending request as handled. Going back just runs
 * the close callback.
 */
package app.partners.otp

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.DefaultTimerComponent
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtpPresenter(
    val timerComponent: DefaultTimerComponent,
    componentContext: ComponentContext,
    otpStoreFactory: () -> OtpViewModel,
    private val onClose: () -> Unit,
    val dispatcher: (Int) -> Any?,
) : OtpComponent, ComponentContext by componentContext {
    /**
     * Taken from the instance keeper, so the same store survives configuration changes instead of
     * being rebuilt.
     */
    internal val otpStore =
        instanceKeeper.getOrCreate(otpStoreFactory)

    override fun onOtpChanged(otp: String) {
        otpStore.state.update { it.copy(errorMessage = null) }
        otpStore.state.update { it.copy(otp = otp) }

        // A complete six-digit code is confirmed right away
        if (otp.length == 6) {
            // Leading zeros are lost in the number, so "012345" is confirmed as 12345.
            val code = otp.toInt()
            otpStore.state.update { it.copy(isLoading = true, errorMessage = null) }
            otpStore.scope.launch { otpStore.confirmOtp(code) }
        }
    }

    override fun onResendClicked() {
        otpStore.state.update { it.copy(otpRequestHandled = true) }
    }

    override fun goBack() {
        onClose.invoke()
    }

    override fun requestOtp() {
        otpStore.state.update {
            it.copy(
                isLoading = true,
                otpRequested = null,
                otpRequestHandled = false,
                errorMessage = null,
                finish = false
            )
        }

        // Launched after the reset, so loading is already shown when the resend starts.
        otpStore.scope.launch { otpStore.resendOtp() }
    }
}
