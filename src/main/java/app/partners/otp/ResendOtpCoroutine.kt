/*
 * Asks the API to resend the OTP for the view model's msisdn and flow, then writes the outcome
 * into its state. Each handled outcome clears isLoading.
 */
package app.partners.otp

import app.money.onFailure
import app.money.onInternalError
import app.money.onSuccess
import app.partners.otp.OtpComponent.Requested
import kotlinx.coroutines.flow.update

public suspend fun OtpViewModel.resendOtp() {
    val resultResendOtp = repository.api.resendOtp(msisdn, otpFlow)

    resultResendOtp.onSuccess {
            state.update {
                it.copy(
                    isLoading = false,
                    otpRequested = Requested(0)
                )
            }
    }.onFailure { _, _ ->
            state.update {
                // Any failure ends the flow by setting finish with resultCode 400. Both failure
                // details are ignored.
                it.copy(
                    isLoading = false,
                    finish = true,
                    resultCode = 400
                )
            }
    }.onInternalError {
            state.update {
                // An internal error keeps the screen open and shows the translated
                // no_internet_alert text.
                it.copy(
                    isLoading = false,
                    errorMessage = provider.translate("no_internet_alert")
                )
            }
    }
}
