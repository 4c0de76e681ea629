/*
 * Handles a tap on the show-password control. It marks the password as loading and fetches it for
 * the account stored in preferences. It then either toggles visibility with the fetched value or
 * flags an error.
 */
package app.dashboard.weldetec

import weldetec.WeldeTecPasswordUseCase
import kotlinx.coroutines.flow.update

internal class ShowPasswordClickAction(
    private val viewModel: WeldeTecViewModel,
) {
    suspend operator fun invoke() {
        // Puts the password into loading state before the request; failure sets the error state.
        viewModel.updatePasswordState(isLoading = true)
        // The account comes from preferences rather than from a constructor argument.
        val accountOrQueueId = viewModel.weldeTecPreferences.weldeTecAccountForUnitedDashboard
        when (val result = viewModel.sessionHolder.passwordUseCase.fetchPassword(account = accountOrQueueId)) {
            is WeldeTecPasswordUseCase.Result.Success -> {
                // Each success flips isVisible, so a first tap shows the password and a second
                // tap, after another fetch, hides it.
                viewModel.state.update {
                    it.copy(
                        content = it.content?.copy(
                            password = it.content.password.copy(
                                isLoading = false,
                                isVisible = !it.content.password.isVisible,
                                value = result.password,
                            ),
                        ),
                    )
                }
            }

            is WeldeTecPasswordUseCase.Result.Error -> {
                viewModel.updatePasswordState(isError = true)
            }
        }
    }
}
