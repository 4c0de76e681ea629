package app.auth4

internal class EnableResendCoroutine(
    private val viewModel: SmsConfirmViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only this state attaches a resend action; the title comes from the localization key.
        viewModel.timerText = ResendButton(
            onClick = SwitchAction { viewModel.onResendClicked() },
            title = viewModel.resources.translate("link_missing_code")
        )
        viewModel.emitState()
    }
}
