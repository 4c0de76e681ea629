/*
 * Starts a service purchase by creating an order for serviceId and moving the connect bottom sheet
 * into its confirm step, or into its error step on failure. The new order id is written to
 * viewModel.orderId so a later call can execute that order. Title and message fall back to empty
 * strings when the response leaves them null. Button texts come from the provider's translations.
 */
package app.b2b.description

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import purchase.PurchaseState
import valvono.di.B2BServiceDescriptionView.ConnectServiceBottomSheetInfo

internal class CreateOrderContinuation(
    private val viewModel: B2BServiceDescriptionViewModel,
    private val serviceId: String
) {

    suspend operator fun invoke() {
        try {
            // A null response throws at !!, and the generic catch below turns that into the error
            // sheet.
            val createOrderResponse = viewModel.serviceRepository.createOrder(serviceId)!!
            viewModel.orderId = createOrderResponse.orderId
            val provider = viewModel.provider
            viewModel.stateFlow.update { currentState ->
                currentState.copy(
                    connectServiceBottomSheetState = PurchaseState.CONFIRM,
                    connectServiceBottomSheetInfo = ConnectServiceBottomSheetInfo(
                        /* title = */ createOrderResponse.title ?: "",
                        /* message = */ createOrderResponse.message ?: "",
                        /* primaryButtonText = */ provider.translate("connect"),
                        /* secondaryButtonText = */ provider.translate("cancel")
                    )
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops, instead of being caught
            // below and shown as an error sheet.
            throw e
        } catch (e: Exception) {
            viewModel.stateFlow.update { currentState ->
                val provider = viewModel.provider
                // The error sheet has a translated title and an ok button, with empty strings for
                // the message and the second button.
                currentState.copy(
                    connectServiceBottomSheetState = PurchaseState.ERROR,
                    connectServiceBottomSheetInfo = ConnectServiceBottomSheetInfo(
                        /* title = */ provider.translate("generic_error"),
                        /* message = */ "",
                        /* primaryButtonText = */ provider.translate("ok"),
                        /* secondaryButtonText = */ ""
                    )
                )
            }
        }
    }
}
