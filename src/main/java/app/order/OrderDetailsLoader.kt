package app.order

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.fixedorder.data.WeldeTecOrderRepositoryImpl

/**
 * Wraps repository detail fetches into a result the caller matches on, hiding both failure shapes.
 */
class OrderDetailsLoader(
    private val repository: WeldeTecOrderRepositoryImpl,
) {

    sealed interface OrderDetailsResult {
        data class Success(val details: WeldeTecOrderDetails) : OrderDetailsResult
        /**
         * Message may be null; both failure kinds collapse here.
         */
        data class Error(val message: String? = null) : OrderDetailsResult
    }

    // Maps the repository outcome to a details result; failures keep only their message.
    suspend fun loadDetails(id: Int): OrderDetailsResult = when (val result = repository.getOrderDetails(id)) {
        is Success -> OrderDetailsResult.Success(result.value)
        is Failure -> OrderDetailsResult.Error(result.message)
        is Failure2 -> OrderDetailsResult.Error(result.error.message)
        // ApiResult is an open interface; any other shape is an error without a message.
        else -> OrderDetailsResult.Error()
    }
}
