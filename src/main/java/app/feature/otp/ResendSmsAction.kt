/*
 * Requests a new SMS for the portation phone number through the view model's auth repository, with
 * loading set during the call. Success clears any previous error, a Failure stores its code and
 * message, and a Failure2 stores its error's message or an empty string.
 */
package app.feature.otp

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.flow.update

class ResendSmsAction(private val viewModel: OtpViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { state -> state.copy(isLoading = true) }

        when (val response = viewModel.authRepository.sendSms(viewModel.portationData.phoneNumber)) {
            is Success -> {
                viewModel.state.update { state -> state.copy(isLoading = false, error = "") }
            }
            is Failure -> {
                val message =
                    "code: ${response.code}, message: ${response.message}"
                viewModel.state.update { state -> state.copy(isLoading = false, error = message) }
            }
            is Failure2 -> {
                viewModel.state.update { state -> state.copy(isLoading = false, error = response.error.message ?: "") }
            }
        }
    }
}
