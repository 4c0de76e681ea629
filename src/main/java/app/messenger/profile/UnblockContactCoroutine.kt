package app.messenger.profile

import app.messenger.profile2.SnackbarEvent
import messenger3.AvailabilityChecker
import kotlinx.coroutines.flow.update

/**
 * Mirrors blockContact, but calls checkAvailability to unblock. On error, isLoading is reset and
 * no snackbar is shown.
 */
internal suspend fun ProfileViewModel.unblockContact() {
    // Setup loading state
    uiState.update { state ->
        state.copy(
            isLoading = true
        )
    }
    // Send unblock usecase
    val unblockResult = unblockUseCase.checkAvailability(jid)
    when(unblockResult) {
        is AvailabilityChecker.CheckResult.Error -> {
            uiState.update { state ->
                state.copy(
                    isLoading = false
                )
            }
        }
        AvailabilityChecker.CheckResult.Success -> {
            // Clears isBlocked only after a Success result.
            uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isBlocked = false
                )
            }
            // Show snackbar
            effects.emit(
                SnackbarEvent(
                    message = session.translate("messenger.user.toast.unlocked.text") + " " + uiState.value.fullName
                )
            )
        }
    }
}
