/*
 * Shows loading and clears the error, runs effect, then stores the result's error and message
 * screen and ends loading.
 */
package app.gartadex

import kotlinx.coroutines.flow.update

suspend fun OrderViewModel.activateTempNumber() {
    uiState.update { uiState ->
        uiState.copy(isLoading = true, error = "")
    }
    val result = effect.execute()
    uiState.update { uiState ->
        uiState.copy(
            isLoading = false,
            error = result.error,
            messageScreen = result.messageScreen
        )
    }
}
