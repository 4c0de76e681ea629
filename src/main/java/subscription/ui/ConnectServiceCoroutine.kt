/*
 * Runs the connect step for one service and turns its result into UI state. If connectOrder
 * throws, the state gets a generic error dialog with an OK button. If the response is successful,
 * loading ends and a status holding the response title, message and first action name is set.
 * Otherwise the state becomes INSUFFICIENT_BALANCE or ERROR, depending on whether the stored
 * postpaid balance allows a refill, with a dialog built from the response. Any exception while
 * building that state also ends in the generic error dialog.
 */
package subscription.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import purchase.OrderViewModel
import purchase.PurchaseState

class ConnectServiceCoroutine(private val viewModel: SubscriptionViewModel, private val serviceId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        val translator = viewModel.translator

        // The network call and the handling of its result sit in separate try blocks, but both
        // failures produce the same generic dialog.
        val response = try {
            viewModel.connectOrderApi.connectOrder(serviceId)
        } catch (e: Exception) {
            state.update {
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
            // Returning here is required because response has no value when the call throws.
            return
        }

        try {
            // A successful response clears isLoading and fills status, and it opens no dialog.
            if (response.successful) {
                state.update {
                    it.copy(
                        isLoading = false,
                        status = OrderViewModel.SubscriptionUiState.Status(
                            response.title,
                            response.message,
                            response.actions?.firstOrNull()?.name
                        )
                    )
                }
            } else {
                // The stored dashboard may be null; then isInsufficient is false and the plain error
                // branch is taken.
                val balance = viewModel.preferences.dashboard?.postpaidBalance
                // Comparing with true maps a null balance to false. For example, a null balance
                // gives false and the ERROR branch, and isBalanceRefillAvailable = true gives
                // INSUFFICIENT_BALANCE.
                val isInsufficient = balance?.isBalanceRefillAvailable == true
                val cancelAction = translator.translate("cancel")

                // Both branches build the same dialog, with the response texts, the first action
                // as the confirm label and a translated cancel label; only the PurchaseState they
                // set differs.
                if (isInsufficient) {
                    state.update {
                        it.copy(
                            loading = PurchaseState.INSUFFICIENT_BALANCE,
                            dialog = OrderViewModel.SubscriptionUiState.Dialog(
                                response.title,
                                response.message,
                                response.actions?.firstOrNull()?.name,
                                cancelAction
                            )
                        )
                    }
                } else {
                    state.update {
                        it.copy(
                            loading = PurchaseState.ERROR,
                            dialog = OrderViewModel.SubscriptionUiState.Dialog(
                                response.title,
                                response.message,
                                response.actions?.firstOrNull()?.name,
                                cancelAction
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // This catches failures while translating labels or updating state after a response
            // was received.
            state.update {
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
