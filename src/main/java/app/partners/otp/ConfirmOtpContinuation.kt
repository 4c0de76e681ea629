package app.partners.otp

import app.money.Failure
import app.money.NetworkFailure
import app.money.Success
import kotlinx.coroutines.flow.update

/**
 * Sends the entered OTP code and updates the screen state with the result.
 */
internal suspend fun PartnersOtpViewModel.confirmOtp(
    otpCode: Int
) {
    // Every handled outcome clears isLoading; a result matching none of the cases leaves the state
    // untouched.
    when (val status = repository.confirmPayment(msisdn, otpFlow, otpCode)) {
        is Success<*> -> {
            _state.update {
                it.copy(
                    isLoading = false,
                    finish = true,
                    resultCode = if (status.data.isConfirmed) 200 else 400
                )
            }
        }

        is Failure<*> -> {
            _state.update {
                // A 429 ends the screen and passes 429 on; any other failure keeps the user here
                // to try again.
                if (status.code == 429) {
                    it.copy(
                        otp = "",
                        isLoading = false,
                        finish = true,
                        resultCode = 429
                    )
                } else {
                    it.copy(
                        otp = "",
                        isLoading = false,
                        errorMessage = stringProvider.getString("incorrect_otp")
                    )
                }
            }
        }

        is NetworkFailure -> _state.update {
            it.copy(
                otp = "",
                isLoading = false,
                errorMessage = stringProvider.getString("no_internet_alert")
            )
        }

        else -> {}
    }
}
