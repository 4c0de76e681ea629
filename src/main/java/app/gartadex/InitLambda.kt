/*
 * Fetches portation data from repository and stores it in state together with the given delivery
 * info, which may be null.
 */
package app.gartadex

import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.DeliveryInfo

suspend fun OrderViewModel.initOrder(deliveryInfo: DeliveryInfo?) {
    val pdata = repository.getPortationData()

    uiState.update { uiState ->
        uiState.copy(
            deliveryInfo = deliveryInfo,
            portationData = pdata
        )
    }
}
