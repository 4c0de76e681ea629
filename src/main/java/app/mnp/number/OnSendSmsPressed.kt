/*
 * Runs the send-SMS step on a MutableStateFlow made by casting the view model's stateFlow, the
 * same flow onPhoneNumberChanged writes the typed number into. The step sets isLoading, reads that
 * number, asks the router for a portation result and reports each outcome to analytics under one
 * event name. Only a success whose first action points to the expected OTP page emits true on the
 * effects; other successes and both failure kinds clear loading and open the error dialog.
 */
package app.mnp.number

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The send-SMS step of the number screen, run from the component's coroutine. */
internal suspend fun PhoneNumberViewModel.onSendSmsPressed() = OnSendSmsPressed(this)()

/** The typed number goes into the screen state; the send step reads it from there. */
@Suppress("UNCHECKED_CAST")
internal fun PhoneNumberViewModel.onPhoneNumberChanged(phoneNumber: String) =
    (stateFlow as MutableStateFlow<PhoneNumberComponent.State>).update { it.copy(phoneNumber = phoneNumber) }

private class OnSendSmsPressed(
    private val viewModel: PhoneNumberViewModel,
) {
    @Suppress("UNCHECKED_CAST")
    private val state = viewModel.stateFlow as MutableStateFlow<PhoneNumberComponent.State>

    suspend operator fun invoke() {
        state.update { it.copy(isLoading = true) }

        // Read after loading is set, so it is whatever number onPhoneNumberChanged stored last.
        val phoneNumber = state.value.phoneNumber

        // The portability check of the entered number.
        when (val result = viewModel.router.fetchPortation(phoneNumber)) {
            is Success -> {
                // A null actions list, an empty one or a first action without a url all give
                // false, so such a Success also ends in the error dialog, with its message or an
                // empty string.
                val value = result.value
                // Only a first action leading to the external OTP page counts as success
                val onCorrectUrl =
                    value.actions?.firstOrNull()?.url?.contains("https://mnp.example/non-operator-otp") ?: false
                viewModel.analytics.trackProcess(
                    "mnpNumberEntered",
                    if (onCorrectUrl) {
                        "success"
                    } else {
                        "failed"
                    },
                    value.message,
                    viewModel.isNeedMnpCheck,
                )

                if (onCorrectUrl) {
                    state.update {
                        // The effect goes out before isLoading is cleared, so its collector may
                        // run while the screen still shows loading.
                        viewModel.effects.emit(true)
                        it.copy(isLoading = false)
                    }
                } else {
                    state.update {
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
                    "mnpNumberEntered",
                    "failed",
                    "${result.code}, ${result.message}",
                    viewModel.isNeedMnpCheck,
                )

                state.update {
                    it.copy(
                        isLoading = false,
                        error = result.message ?: "",
                        showErrorDialog = true,
                    )
                }
            }

            is Failure2 -> {
                // toString turns a null message into the text null for analytics, while the state
                // below stores an empty string instead.
                viewModel.analytics.trackProcess(
                    "mnpNumberEntered",
                    "failed",
                    result.error.message.toString(),
                    viewModel.isNeedMnpCheck,
                )

                state.update {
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
