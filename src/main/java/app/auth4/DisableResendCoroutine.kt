/*
 * Shows the given delay, formatted as a duration, as the resend button's title and publishes the
 * new state.
 */
package app.auth4

import app.phone.DateFormatter.formatDuration

internal class DisableResendCoroutine(
    private val delayMillis: Long,
    private val viewModel: SmsConfirmViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val formattedTime = delayMillis.formatDuration()
        viewModel.timerText =
            ResendButton(title = formattedTime)
        viewModel.emitState()
    }
}
