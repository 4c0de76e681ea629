/*
 * Handles the continue tap by logging an analytics event, then emitting the mobile ID URL built
 * from the phone number and redirect URL, then saving the second agreement choice.
 */
package mobileid.login

import app.analytics8.Event

class OnContinueClick(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        // The trace id is read once for analytics and once for the URL.
        viewModel.eventBus.logEvent(
            Event(
                name = "authButtonClicked",
                payload = mapOf(
                    "trace_id" to viewModel.mobileIdApi.redirectUrl()
                )
            )
        )

        val url = viewModel.mobileIdFlow.buildUrl(viewModel.phoneNumber, viewModel.mobileIdApi.redirectUrl())
        viewModel._mutableLoading.emit(url)

        // The cast throws unless the UI state currently holds a LoginView.State.
        viewModel.preferences.setSimplyAgreement((viewModel._uiState.value as LoginView.State).isSecondAgreementChecked)
    }
}
