/*
 * Handles a resend click: it empties the entered code, clears the error and asks the view model to
 * confirm the SMS code.
 */
package app.auth4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnResendClickCoroutine(private val viewModel: SmsConfirmViewModel) :
    suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.codeInput = OtpCode("", viewModel.codeCallback)
        // The clear-and-emit runs as its own coroutine in the view model's scope rather than
        // inline before confirmSmsCode.
        viewModel.viewModelScope.launch {
            SetOtpErrorTextCoroutine(viewModel).invoke()
        }
        viewModel.error = null
        viewModel.confirmSmsCode()
    }
}
