package app.mnp.number

import app.money.Failure
import app.money.Success
import app.money.ThrowableFailure
import kotlinx.coroutines.flow.update

private class OnSendSmsPressed(
    private val viewModel: PhoneNumberViewModel,
) {
    /**
     * Each outcome clears isLoading, so the loading state always ends once sendSms returns.
     */
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(isLoading = true) }

        // Read after the loading update, from the current state value.
        val phoneNumber = viewModel.state.value.phoneNumber

        when (val result = viewModel.interactor.sendSms(phoneNumber)) {
            is Success -> {
                val value = result.value
                // Only a first action leading to the external OTP page counts as success
                val onCorrectUrl =
                    value.actions?.firstOrNull()?.url?.contains("https://mnp.example/non-operator-otp") ?: false
                viewModel.analytics.trackProcess(
                    event = "mnpNumberEntered",
                    status = if (onCorrectUrl) {
                        "success"
                    } else {
                        "failed"
                    },
                    message = value.message,
                    phone = viewModel.phone,
                )

                if (onCorrectUrl) {
                    viewModel.state.update {
                        // The effect is emitted inside the update lambda; update may rerun the
                        // lambda if the state changes concurrently, which would emit again.
                        viewModel.effects.emit(true)
                        it.copy(isLoading = false)
                    }
                } else {
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            error = value.message.orEmpty(),
                            showErrorDialog = true,
                        )
                    }
                }
            }

            is Failure -> {
                viewModel.analytics.trackProcess(
                    event = "mnpNumberEntered",
                    status = "failed",
                    message = "${result.error}, ${result.message}",
                    phone = viewModel.phone,
                )

                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        error = result.message ?: "",
                        showErrorDialog = true,
                    )
                }
            }

            is ThrowableFailure -> {
                viewModel.analytics.trackProcess(
                    event = "mnpNumberEntered",
                    status = "failed",
                    message = result.error.message.toString(),
                    phone = viewModel.phone,
                )

                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        error = result.error.message ?: "",
                        showErrorDialog = true,
                    )
                }
            }
        }
    }
}
