/*
 * Runs navigator with loading shown; when the first action's url equals one fixed link, it hands
 * off to activateTempNumber, otherwise it stores the result and ends loading.
 */
package app.gartadex

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun OrderViewModel.checkEsimSupport() {
    uiState.update { uiState ->
        uiState.copy(isLoading = true, error = "")
    }
    val result = navigator.execute()

    val typeDeeplink = result.messageScreen?.actions?.firstOrNull()?.url
    if (typeDeeplink == "https://shortlink.example/order-content") {
        // Launched on scope and not awaited, so loading stays shown until activateTempNumber
        // clears it.
        scope.launch {
            activateTempNumber()
        }
    } else {
        uiState.update { uiState ->
            uiState.copy(
                isLoading = false,
                error = result.error,
                messageScreen = result.messageScreen
            )
        }
    }
}
