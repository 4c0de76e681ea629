/*
 * Extension helpers that convert an ApiResult or run a side effect for one of its cases. Each
 * callback helper returns the same receiver, so calls chain, for example result.onSuccess
 * {}.onError {}.onException {}.
 */
package my.beeline.hub.core.common

/**
 * Only success data goes through map. Error and exception are rebuilt under the new type without
 * being touched.
 */
inline fun <T : Any, R :  Any> ApiResult<T>.mapToDomain(map: (T) -> R): ApiResult<R> {
    return when (this) {
        is ApiSuccess -> ApiSuccess(map(data))
        is ApiError -> ApiError(code, message)
        is ApiException -> ApiException(e)
    }
}

/**
 * Both failure kinds become UiError, so the numeric code is dropped and only a message is kept.
 */
inline fun <T : Any> ApiResult<T>.mapToUiResult(): UiResult<T> {
    return when (this) {
        is ApiSuccess -> UiSuccess(data)
        is ApiError -> UiError(message)
        is ApiException -> UiError(e.message)
    }
}

inline fun <T : Any> ApiResult<T>.onSuccess(executable: (T) -> Unit): ApiResult<T> = apply {
    if (this is ApiSuccess) {
        executable(data)
    }
}

inline fun <T : Any> ApiResult<T>.onError(executable: (code: Int, message: String?) -> Unit): ApiResult<T> =
    apply {
        if (this is ApiError) {
            executable(code, message)
        }
    }

inline fun <T : Any> ApiResult<T>.onException(executable: (Throwable) -> Unit): ApiResult<T> =
    apply {
        if (this is ApiException) {
            executable(e)
        }
    }

/**
 * Takes a null receiver, which falls through to the else branch.
 */
fun <T : Any> ApiResult<T>?.string(): String {
    return when (this) {
        is ApiError -> "ApiError[error=$message]"
        is ApiException -> "ApiError[exception=${e.message}]"
        is ApiSuccess -> "ApiSuccess[data=$data]"
        else -> "This ApiResult is null"
    }
}
