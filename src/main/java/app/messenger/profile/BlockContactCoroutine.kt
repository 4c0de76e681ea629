/*
 * Extension on ProfileViewModel that blocks the contact for the stored jid and shows the outcome
 * in uiState; on success it also emits a one-off snackbar effect.
 */
package app.messenger.profile

import app.messenger.profile2.SnackbarEvent
import messenger3.ChatNotifier
import kotlinx.coroutines.flow.update

/**
 * Sets loading, then blocks the contact. On error isLoading is reset to false.
 */
internal suspend fun ProfileViewModel.blockContact() {
    // Setup loading state
    uiState.update { state ->
        state.copy(
            isLoading = true
        )
    }
    // Send block usecase
    val blockResult = blockUseCase.blockContact(jid)
    when(blockResult) {
        is ChatNotifier.Result.Error -> {
            uiState.update { state ->
                state.copy(
                    isLoading = false
                )
            }
        }
        // On success, isBlocked is set to true before the snackbar is emitted, and the message
        // reads fullName from uiState after that update: the translated text, a space, then the
        // contact name.
        ChatNotifier.Result.Success -> {
            uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isBlocked = true
                )
            }
            // Show snackbar
            effects.emit(
                SnackbarEvent(
                    message = session.translate("messenger.user.toast.blocked.text") + " " + uiState.value.fullName
                )
            )
        }
    }
}
