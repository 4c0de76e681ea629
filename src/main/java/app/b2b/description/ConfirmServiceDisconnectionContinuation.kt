/*
 * Confirms a pending disconnection by executing the stored order and turning the outcome into a
 * status screen in the view model's state. On success the disconnect dialog is hidden and the
 * screen shows the server's title and message. On any exception it shows a translated generic
 * error with an ok button.
 */
package app.b2b.description

import kotlinx.coroutines.flow.update
import app.money.UrlBuilder
import valvono.di.B2BServiceDescriptionView.StatusScreenData

internal class ConfirmServiceDisconnectionContinuation(
    private val viewModel: B2BServiceDescriptionViewModel
) {
    suspend operator fun invoke() {
        try {
            // The order id is read from viewModel.orderId, which DisconnectServiceContinuation
            // stores from its createOrder response, so that step has to run before this one.
            val url: String = UrlBuilder.buildUrl(
                "https://orders.example/executeOrder",
                listOf(Pair("orderId", viewModel.orderId.toString()))
            )
            val executeOrderResponse = viewModel.serviceRepository.connectOrder(url)
            // MutableStateFlow.update may run this lambda more than once under concurrent writes,
            // so it only builds a copy and has no side effects.
            viewModel.stateFlow.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    showStatusScreen = true,
                    showDisconnectServiceAlertDialog = false,
                    statusScreenData = StatusScreenData(
                        title = executeOrderResponse.title,
                        subtitle = executeOrderResponse.message,
                        // The button text is taken from the first offered action, if any
                        buttonText = executeOrderResponse.actions?.firstOrNull()?.name
                    )
                )
            }
        } catch (e: Exception) {
            viewModel.stateFlow.update { currentState ->
                val provider = viewModel.provider
                currentState.copy(
                    isLoading = false,
                    showStatusScreen = true,
                    statusScreenData = StatusScreenData(
                        title = provider.translate("generic_error"),
                        buttonText = provider.translate("ok")
                    )
                )
            }
        }
    }
}
