package app.auth4

import app.paymentstatus.SwitchAction

internal class EnableResendCoroutine(
    private val viewModel: SmsConfirmViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only this state attaches a resend action; the title comes from the localization key.
        viewModel.timerText = ResendButton(
            onClick = SwitchAction(6, viewModel),
            title = viewModel.resources.translate("link_missing_code")
        )
        viewModel.emitState()
    }
}
