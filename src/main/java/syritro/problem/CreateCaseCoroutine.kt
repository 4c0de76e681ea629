/*
 * Creates a case for the current account and moves the view model's UI state from Loading to
 * Content, OrderCreated or Error. It runs as an extension on SyriTroProblemViewModel, so it works
 * directly on that model's _uiState, preferences, repository and input and calls its
 * emitCreateOrderEvent.
 */
package syritro.problem

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import problemstate.SyriTroAction

fun SyriTroProblemViewModel.createCase() {
    viewModelScope.launch {
        // The inProgress flag drops a second call made while one is still running, so one tap
        // cannot create two cases.
        if (_uiState.value.inProgress) return@launch

        try {
            // Update state to Loading
            _uiState.update { currentState ->
                currentState.copy(action = SyriTroAction.Loading, inProgress = true)
            }

            // Call the service to create a case
            val accountNumber = weldeTecPreferences.getWeldeTecAccountForUnitedDashboard()
            // A blank dashboard account falls back to the stored sub-account; for example, ""
            // gives preferences.getSubAccount(), while any non-blank value is used as it is.
            val subaccountNumber = if (accountNumber.isBlank()) {
                preferences.getSubAccount()
            } else {
                accountNumber
            }
            val response = repository.service.create(subaccountNumber)

            // A pending response has no case to show, so the screen returns to Content with the
            // address from input.
            if (response.pending) {
                _uiState.update { currentState ->
                    currentState.copy(
                        action = SyriTroAction.Content(address = input.address),
                        inProgress = false,
                    )
                }
            } else {
                // Success: Update state to OrderCreated
                _uiState.update { currentState ->
                    currentState.copy(
                        action = SyriTroAction.OrderCreated(response.caseId),
                        inProgress = false,
                    )
                }

                // The event is emitted only after the OrderCreated state is set, so collectors see
                // the new state first.
                emitCreateOrderEvent()
            }
        } catch (e: Exception) {
            // Error: Update state to Error
            _uiState.update { currentState ->
                currentState.copy(action = SyriTroAction.Error(e.message), inProgress = false)
            }
        }
    }
}
