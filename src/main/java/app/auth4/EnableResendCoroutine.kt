/*
 * Replaces the resend button with a translated, clickable link that requests a new code, then
 * publishes the new state.
 */
package app.auth4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class EnableResendCoroutine(
    private val viewModel: SmsConfirmViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.timerText = ResendButton(
            onClick = { viewModel.viewModelScope.launch { viewModel.resendCode() } },
            title = viewModel.resources.translate("link_missing_code")
        )
        viewModel.emitState()
    }
}
