/*
 * Runs one delivery submission: it raises the loading flag, awaits the use case held by the view
 * model, then either emits the info as an event or stores the error text.
 */
package app.features

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.DeliveryInfo

class SendDeliveryInfoAction(
    private val viewModel: ErrorStateViewModel,
    private val deliveryInfo: DeliveryInfo
) {
    suspend fun run() {
        val errorState = viewModel.errorState as MutableStateFlow<DeliveryState>
        errorState.update { it.copy(isLoading = true) }
        val r = viewModel.handler.execute(deliveryInfo)
        if (r.isDeliverySentSuccessfully) {
            (viewModel.eventChannel as MutableSharedFlow<DeliveryInfo>).emit(deliveryInfo)
            errorState.update { it.copy(isLoading = false) }
        } else {
            // When the use case returned a message screen, r.error is empty, so loading ends and
            // the blank check shows no error.
            errorState.update { it.copy(isLoading = false, error = r.error) }
        }
    }
}
