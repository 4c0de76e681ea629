/*
 * The class is itself a suspend function type, so an instance can be handed directly to a
 * coroutine launcher as its body. One connectOrder call leads to exactly one of four state
 * updates: a status sheet on success, an insufficient-balance alert when a postpaid refill is
 * possible, an error alert otherwise, or a generic error alert when anything throws. It reads the
 * view model's repository, dashboard storage, localization and mutable state directly.
 */
package app.b2b.description

import valvono.di.B2BServiceDescriptionView.AlertInfo
import valvono.di.B2BServiceDescriptionView.StatusScreenData
import purchase.PurchaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Connects the service [socId] and publishes the outcome to the state of [viewModel]:
 * a status sheet on success, otherwise an alert.
 */
internal class ConnectServiceContinuation(
    private val viewModel: B2BServiceDescriptionViewModel,
    private val socId: String
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Any exception from this call or from the state updates below falls through to the
            // catch block.
            val response = viewModel.orderRepository.connectOrder(socId)
            if (response.successful) {
                // MutableStateFlow.update reruns the lambda if another writer changes the state
                // between read and write, so the copy is always based on the latest state.
                viewModel.mutableState.update { current ->
                    current.copy(
                        isBottomSheetVisible = true,
                        connectServiceBottomSheetInfo = null,
                        statusScreenData = StatusScreenData(
                            response.title,
                            response.message,
                            response.actions?.firstOrNull()?.name
                        )
                    )
                }
                // Returning here keeps the success update from being overwritten by the failure
                // branches below.
                return
            }
            // A missing dashboard, missing postpaid balance or null flag all count as false, which
            // routes to the ERROR branch.
            val isBalanceRefillAvailable =
                viewModel.dashboardStorage.dashboard?.postpaidBalance?.isBalanceRefillAvailable == true
            val localization = viewModel.localization
            // Both failure branches build the same alert from the response; only purchaseState
            // differs.
            if (isBalanceRefillAvailable) {
                viewModel.mutableState.update { current ->
                    current.copy(
                        purchaseState = PurchaseState.INSUFFICIENT_BALANCE,
                        alertInfo = AlertInfo(
                            response.title,
                            response.message,
                            response.actions?.firstOrNull()?.name,
                            localization.getString("cancel")
                        )
                    )
                }
                return
            }
            viewModel.mutableState.update { current ->
                current.copy(
                    purchaseState = PurchaseState.ERROR,
                    alertInfo = AlertInfo(
                        response.title,
                        response.message,
                        response.actions?.firstOrNull()?.name,
                        localization.getString("cancel")
                    )
                )
            }
        } catch (e: Exception) {
            // The response is unavailable here, so the title and button come from localized
            // "generic_error" and "ok", and the message and second button text are empty strings.
            viewModel.mutableState.update { current ->
                val localization = viewModel.localization
                current.copy(
                    purchaseState = PurchaseState.ERROR,
                    alertInfo = AlertInfo(
                        localization.getString("generic_error"),
                        "",
                        localization.getString("ok"),
                        ""
                    )
                )
            }
        }
    }
}
