/*
 * Clears the OTP error and publishes the resulting state to observers.
 */
package app.auth4

internal class SetOtpErrorTextCoroutine(
    private val viewModel: SmsConfirmViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.error = null
        viewModel.emitState()
    }
}
