package mobileid.login

import app.analytics8.Event

class OnContinueClick(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        // generateRedirectUrl is called separately for analytics and for the URL, so the logged
        // trace id may differ from the one used.
        viewModel.eventBus.track(
            Event(
                name = "authButtonClicked",
                params = mapOf(
                    "trace_id" to viewModel.generateRedirectUrl()
                )
            )
        )

        val url = viewModel.mobileIdFlow.createAuthUrl(
            phone = viewModel.phoneNumber,
            redirectUrl = viewModel.generateRedirectUrl()
        )
        viewModel.mutableLoading.emit(url)

        // The consent is saved after the auth URL is emitted, using the second checkbox state at
        // that moment.
        viewModel.preferences.setSimplyAgreement(viewModel.uiState.value.isSecondAgreementChecked)
    }
}
