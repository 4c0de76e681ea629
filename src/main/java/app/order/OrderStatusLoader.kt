package app.order

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.fixedorder.data.WeldeTecOrderRepositoryImpl

/**
 * Turns repository outcomes into a result the caller can match on without knowing the money types.
 */
class OrderStatusLoader(
    private val repository: WeldeTecOrderRepositoryImpl,
) {

    sealed interface OrderStatusResult {
        data class Success(val status: Boolean) : OrderStatusResult
        /**
         * Message may be null, as a failure need not carry one.
         */
        data class Error(val message: String? = null) : OrderStatusResult
    }

    // Maps the repository outcome to a status result; failures keep only their message.
    suspend fun loadStatus(id: Int): OrderStatusResult = when (val result = repository.closeOrder(id)) {
        is Success -> OrderStatusResult.Success(result.value)
        is Failure -> OrderStatusResult.Error(result.message)
        is Failure2 -> OrderStatusResult.Error(result.error.message)
        // ApiResult is an open interface; any other shape is an error without a message.
        else -> OrderStatusResult.Error()
    }
}
