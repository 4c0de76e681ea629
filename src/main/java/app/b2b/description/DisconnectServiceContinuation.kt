/*
 * Starts a disconnection by creating an order for serviceId and saving its id on the view model.
 * ConfirmServiceDisconnectionContinuation later sends that saved id when it executes the order. On
 * success a confirmation alert dialog is opened with translated disconnect and cancel buttons.
 * Failures clear loading and fill in a generic error status.
 */
package app.b2b.description

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import valvono.di.B2BServiceDescriptionView.ConfirmDisconnectionAlertDialogData
import valvono.di.B2BServiceDescriptionView.StatusScreenData

internal class DisconnectServiceContinuation(
    private val viewModel: B2BServiceDescriptionViewModel,
    private val serviceId: String
) {

    suspend operator fun invoke() {
        try {
            // A null response throws at !!, and the generic catch turns it into the error status.
            val createOrderResponse = viewModel.serviceRepository.createOrder(serviceId)!!
            viewModel.orderId = createOrderResponse.orderId
            val provider = viewModel.provider
            viewModel.stateFlow.update { currentState ->
                val alertDialogData: ConfirmDisconnectionAlertDialogData = ConfirmDisconnectionAlertDialogData(
                    createOrderResponse.title,
                    createOrderResponse.message,
                    provider.translate("disconnect"),
                    provider.translate("cancel")
                )
                currentState.copy(
                    isLoading = false,
                    showDisconnectServiceAlertDialog = true,
                    disconnectionAlertDialogData = alertDialogData
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of producing an error status.
            throw e
        } catch (e: Exception) {
            viewModel.stateFlow.update { currentState ->
                val provider = viewModel.provider
                currentState.copy(
                    isLoading = false,
                    statusScreenData = StatusScreenData(
                        title = provider.translate("generic_error"),
                        buttonText = provider.translate("ok")
                    )
                )
            }
        }
    }
}
