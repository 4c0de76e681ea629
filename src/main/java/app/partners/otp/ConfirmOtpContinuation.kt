/*
 * Sends msisdn, otpFlow and the code to repository.confirmPayment and folds the outcome into state
 * through MutableStateFlow.update, clearing isLoading in each handled branch. Success and a 429
 * failure set finish with a resultCode, while other failures clear otp and set a translated
 * errorMessage.
 */
package app.partners.otp

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.flow.update
import payment4.PaymentResult

/**
 * Sends the entered OTP code and updates the screen state with the result.
 */
internal suspend fun OtpViewModel.confirmOtp(
    otpCode: Int
) {
    when (val status = repository.confirmPayment(msisdn, otpFlow, otpCode)) {
        is Success<*> -> {
            state.update {
                // The Success payload is cast to PaymentResult, so status true gives resultCode
                // 200 and false gives 400.
                it.copy(
                    isLoading = false,
                    finish = true,
                    resultCode = if ((status.data as PaymentResult).status) 200 else 400
                )
            }
        }

        is Failure<*> -> {
            state.update {
                // A 429 code ends the flow with resultCode 429 instead of an error text, while any
                // other code keeps the screen open with incorrect_otp.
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
                        errorMessage = provider.translate("incorrect_otp")
                    )
                }
            }
        }

        is Failure2<*> -> state.update {
            // A Failure2 result sets no_internet_alert and leaves finish unchanged, so the user
            // stays on the screen.
            it.copy(
                otp = "",
                isLoading = false,
                errorMessage = provider.translate("no_internet_alert")
            )
        }

        else -> {}
    }
}
