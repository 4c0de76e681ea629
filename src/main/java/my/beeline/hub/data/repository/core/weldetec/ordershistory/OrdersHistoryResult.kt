package my.beeline.hub.data.repository.core.weldetec.ordershistory

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess

/**
 * The data of a successful result; an error or an exception is thrown, so the orders history view
 * models' runCatching sets their error state (written for their calls). An error without a message
 * carries its code, so the state still holds a non-empty error.
 */
fun <T> ApiResult<T>.dataOrThrow(): T = when (this) {
    is ApiSuccess -> data
    is ApiError -> throw IllegalStateException(message ?: "error $code")
    is ApiException -> throw e
}
