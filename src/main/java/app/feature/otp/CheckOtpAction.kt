/*
 * Verifies an entered OTP through the repository held by the view model and writes the outcome
 * into that view model's state flow. Loading is raised first and cleared in both outcome branches.
 * Success emits on the confirmation event flow, while failure stores the message with a localized
 * wrong-code text.
 */
package app.feature.otp

import kotlinx.coroutines.flow.update

class CheckOtpAction(
    private val viewModel: OtpViewModel,
    private val otp: String,
    private val isRepeat: Boolean
) {
    suspend operator fun invoke() {
        viewModel.state.update { state -> state.copy(isLoading = true) }
        val result = viewModel.mnpStepRepository.verifyPhoneNumber(viewModel.portationData, otp)
        // Tracked before branching, so both outcomes are reported under one event name with the
        // repeat flag.
        viewModel.analytics.trackProcess(
            "mnpNumberVerified",
            if (result.success) "success" else "failed",
            message = result.message,
            isRepeat = isRepeat
        )
        if (result.success) {
            viewModel.state.update { state -> state.copy(isLoading = false) }
            viewModel.otpConfirmedEventFlow.emit(Unit)
            return
        }

        val message = result.message ?: ""
        viewModel.state.update { state ->
            state.copy(
                isLoading = false,
                localization = state.localization.copy(
                    errorText = viewModel.language["wrong_otp_code"]
                ),
                error = message
            )
        }
    }
}
