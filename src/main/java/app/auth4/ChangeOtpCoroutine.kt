/*
 * Stores a newly typed OTP code in the view model, clears the error, publishes state, then hands
 * the code on via onCodeEntered.
 */
package app.auth4

internal class ChangeOtpCoroutine(
    private val viewModel: SmsConfirmViewModel,
    private val code: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // If the code is unchanged, nothing is emitted and onCodeEntered is not called again.
        if (code == viewModel.codeInput.otp) return
        viewModel.codeInput = OtpCode(code, viewModel.codeCallback)
        viewModel.error = null
        viewModel.emitState()
        viewModel.onCodeEntered()
    }
}
