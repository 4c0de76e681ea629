package app.ui.listener

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The subscriber of [RestorePasswordViewModel.startCountdown]: it gets each countdown value
 * (seconds left of the wait, counted from [remainingSeconds]) and, once none are left, turns
 * the button back on and shows the form with the entered phone again.
 */
class RestorePasswordCallback(
    @JvmField val remainingSeconds: Long,
    @JvmField val viewModel: RestorePasswordViewModel,
) : (Any?) -> Unit {

    override fun invoke(secondsLeft: Any?) {
        val left = (secondsLeft as? Long) ?: remainingSeconds
        if (left <= 0L) {
            viewModel.isButtonEnabled = true
            @Suppress("UNCHECKED_CAST")
            (viewModel.uiState as MutableStateFlow<Any?>).value = RestorePasswordState.Content(viewModel.phone)
        }
    }
}
