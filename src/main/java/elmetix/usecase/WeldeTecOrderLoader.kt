/*
 * Wraps the repository's paged order stream in a success-or-error result, so a caller gets a
 * message instead of an exception.
 */
package elmetix.usecase

import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import elmetix.ObbeFenHistoryRequest
import elmetix.AlnoRenSource
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

class WeldeTecOrderLoader(private val repository: AlnoRenSource) {

    sealed interface WeldeTecOrderResult {
        data class Success(val data: Flow<PagingData<WeldeTecOrder>>) :
            WeldeTecOrderResult

        data class Error(val message: String) : WeldeTecOrderResult
    }

    suspend fun loadWeldeTecOrder(
        request: ObbeFenHistoryRequest
    ): WeldeTecOrderResult {
        return try {
            // Only exceptions thrown while obtaining the flow are caught here; failures that occur
            // later, when the paging flow is collected, reach the collector rather than this
            // catch.
            val data = repository.observeOrders(request)
            WeldeTecOrderResult.Success(data)
        } catch (e: Exception) {
            WeldeTecOrderResult.Error(e.message ?: "An error occurred")
        }
    }
}
