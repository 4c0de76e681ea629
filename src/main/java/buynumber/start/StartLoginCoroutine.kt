/*
 * Runs one phone-number login through the view model's auth repository, raising the loading flag
 * first and clearing it on either outcome, then reports the result as a login-process event.
 */
package buynumber.start

import buynumber.start.BuyNumberAuthRepository.AuthResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun startLoginCoroutine(
    viewModel: BuyNumberStartViewModel,
    phoneNumber: String?,
    userPhone: String?
) {
    (viewModel.mutableState as MutableStateFlow<BuyNumberState>).update { it.copy(isLoading = true) }
    // The explicit phoneNumber wins over userPhone; when both are null, the request is made with
    // an empty string.
    val requestPhoneNumber = phoneNumber ?: userPhone ?: ""

    // Only Success sets isLoginFinished; Error passes the repository message on with the event.
    when (val res = viewModel.authRepository.loginWithNumber(requestPhoneNumber)) {
        is AuthResult.Success -> {
            viewModel.mutableState.update { it.copy(isLoading = false, isLoginFinished = true) }
            viewModel.sendLoginProcessEvent("success", null)
        }

        is AuthResult.Error -> {
            viewModel.mutableState.update { it.copy(isLoading = false) }
            viewModel.sendLoginProcessEvent("failed", res.message)
        }
    }
}
