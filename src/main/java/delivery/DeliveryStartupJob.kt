package delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess

/**
 * The delivery view model's first job: loads the delivery regions into the city list, or the failure into the error text.
 */
internal class DeliveryStartupJob(
    private val viewModel: DeliveryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(isLoading = true) }
        when (val regions = viewModel.deliveryGateway.getRegions()) {
            is ApiSuccess -> viewModel.state.update { it.copy(isLoading = false, cityList = regions.data) }
            is ApiError -> viewModel.state.update { it.copy(isLoading = false, error = "code: ${regions.code}, message: ${regions.message}") }
            is ApiException -> viewModel.state.update { it.copy(isLoading = false, error = regions.e.message.orEmpty()) }
        }
    }
}
