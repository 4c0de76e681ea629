/*
 * Connects OTP screen callbacks to an OtpViewModel retained in the instance keeper. Entering a
 * code edits its state flow and, at four characters, starts confirmation in the store's scope.
 * Close delegates to the callback, resend only marks otpRequestHandled, and cancel asks the store
 * for a new OTP.
 */
package app.otp

import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtpComponentImpl(
    internal val navigator: TimerComponent,
    componentContext: ComponentContext,
    storeFactory: () -> OtpViewModel,
    private val closeCallback: () -> Any?,
    internal val confirmCallback: () -> Any?
) : OtpComponent, ComponentContext by componentContext {

    // Retained across configuration changes through the instance keeper
    internal val store: OtpViewModel =
        componentContext.instanceKeeper.getOrCreate(OtpViewModel::class) { storeFactory() }

    override fun onClose() {
        closeCallback.invoke()
    }

    override fun onCodeEntered(code: String) {
        store.state.update {
            it.copy(errorMessage = null)
        }
        // Any other length only clears the error; for example "123" sets no loading and sends
        // nothing.
        if (code.length == 4) {
            store.state.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null
                )
            }
            // Confirmation runs in the store's scope, so it does not depend on this component's
            // lifecycle.
            store.scope.launch {
                store.confirmOtp(code)
            }
        }
    }

    override fun onResend() {
        store.state.update {
            it.copy(otpRequestHandled = true)
        }
    }

    override fun onCancel() {
        store.requestOtp()
    }
}
