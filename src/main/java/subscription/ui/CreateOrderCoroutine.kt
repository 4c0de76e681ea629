/*
 * Creates an order for one service, records the returned orderId on the view model, and moves the
 * state to CONFIRM. The confirmation dialog shows the response's title and message with translated
 * connect and cancel labels. If the create call throws or returns null, the state instead gets the
 * generic error dialog with only an OK label, and nothing further runs.
 */
package subscription.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import purchase.OrderViewModel
import purchase.PurchaseState

class CreateOrderCoroutine(private val viewModel: SubscriptionViewModel, private val serviceId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        val response = try {
            // orderId is saved only when create returns, so a failed call leaves any earlier value
            // unchanged; a null response fails like a thrown call.
            viewModel.connectOrderApi.createOrder(serviceId)!!.also {
                viewModel.orderId = it.orderId
            }
        } catch (e: Exception) {
            state.update {
                val translator = viewModel.translator
                it.copy(
                    loading = PurchaseState.ERROR,
                    dialog = OrderViewModel.SubscriptionUiState.Dialog(
                        translator.translate("generic_error"),
                        "",
                        translator.translate("ok"),
                        ""
                    )
                )
            }
            // Returning here is required because response has no value after a failure.
            return
        }
        val translator = viewModel.translator
        try {
            // A null title or message becomes an empty string, so the dialog always receives
            // non-null texts.
            state.update {
                it.copy(
                    loading = PurchaseState.CONFIRM,
                    dialog = OrderViewModel.SubscriptionUiState.Dialog(
                        response.title.orEmpty(),
                        response.message.orEmpty(),
                        translator.translate("connect"),
                        translator.translate("cancel")
                    )
                )
            }
        } catch (e: Exception) {
            // This catches failures while translating the button labels or updating state, and it
            // replaces the confirm dialog with the generic error.
            state.update {
                val translator = viewModel.translator
                it.copy(
                    loading = PurchaseState.ERROR,
                    dialog = OrderViewModel.SubscriptionUiState.Dialog(
                        translator.translate("generic_error"),
                        "",
                        translator.translate("ok"),
                        ""
                    )
                )
            }
        }
    }
}
