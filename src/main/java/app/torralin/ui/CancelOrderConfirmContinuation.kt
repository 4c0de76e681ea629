/*
 * Cancels the order currently held in the view model's uiState through its cancelOrderUseCase and
 * writes the outcome back into that same state. Running inside with(viewModel) lets it read and
 * write the view model's members directly. On success it sets a snackbar text and reloads the
 * order; on error it stores the message and keeps the details already shown.
 */
package app.torralin.ui

import app.order.OrderStatusLoader

internal class CancelOrderConfirmContinuation(private val viewModel: WeldeTecOrderDetailsViewModel) {

    /**
     * Loading is set before the id check; with no details loaded the function clears
     * isLoading and returns.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            uiState.value = uiState.value.copy(isLoading = true, error = null)

            val orderId = uiState.value.details?.id ?: run {
                uiState.value = uiState.value.copy(isLoading = false)
                return
            }

            when (val result = cancelOrderUseCase.loadStatus(orderId)) {
                is OrderStatusLoader.OrderStatusResult.Success -> {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        snackbarMessage = resources.translate("dashboard.fixed.internet.order_details.cancel_order_success")
                    )
                    // loadOrderDetails launches its own coroutine and sets isLoading true again,
                    // so the refetch brings a second loading phase after this one has ended.
                    loadOrderDetails()
                }
                is OrderStatusLoader.OrderStatusResult.Error -> {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        error = result.message
                    )
                }
            }
        }

    }
}
