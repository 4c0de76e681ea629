package app.partners.otp

import kotlinx.coroutines.flow.update

/**
 * Each of the three outcomes clears isLoading, so the screen never stays stuck on its loader
 * whatever the resend returns.
 */
public suspend fun PartnersOtpViewModel.resendOtp() {
    val resultResendOtp = repository.api.resendOtp(msisdn, otpFlow)

    resultResendOtp.getOkWithError(
        onSuccess = {
            _state.update {
                // A successful resend resets the request counter to zero.
                it.copy(
                    isLoading = false,
                    otpRequested = Requested(0)
                )
            }
        },
        onError = {
            _state.update {
                // A server error ends the flow and reports result code 400 to the caller.
                it.copy(
                    isLoading = false,
                    finish = true,
                    resultCode = 400
                )
            }
        },
        onException = {
            _state.update {
                // An exception keeps the screen open and only shows the connectivity message.
                it.copy(
                    isLoading = false,
                    errorMessage = provider.getString("no_internet_alert")
                )
            }
        }
    )
}
