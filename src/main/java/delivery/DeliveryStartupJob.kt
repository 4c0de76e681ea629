package delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess

/**
 * The delivery view model's first job: loads the delivery regions into the city list, or the failure into the error text
 * (the steps of `GetRegionsContinuation` on the built gateway and state). The continuation is R8's.
 */
internal class DeliveryStartupJob(
    private val viewModel: DeliveryViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(isLoading = true) }
        when (val regions = viewModel.deliveryGateway.getRegions()) {
            is ApiSuccess -> viewModel.state.update { it.copy(isLoading = false, cityList = regions.data) }
            is ApiError -> viewModel.state.update { it.copy(isLoading = false, error = regions.code.toString()) }
            is ApiException -> viewModel.state.update { it.copy(isLoading = false, error = regions.e.message.orEmpty()) }
        }
    }
}
