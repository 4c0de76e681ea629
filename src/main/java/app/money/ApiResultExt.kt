package app.money

/**
 * Runs [block] with the payload when the call succeeded; returns the same result so handlers chain.
 */
inline fun <T : Any> ApiResult<T>.onSuccess(block: (T) -> Unit): ApiResult<T> = apply {
    @Suppress("UNCHECKED_CAST")
    if (this is Success<*>) block(this.data as T)
}

/**
 * Runs [block] with the server's code and message when the call failed with an error response.
 */
inline fun <T> ApiResult<T>.onFailure(block: (code: Int, message: String?) -> Unit): ApiResult<T> = apply {
    if (this is Failure<*>) block(this.code, this.message)
}

/**
 * Runs [block] with the thrown error when the call failed without a response.
 */
inline fun <T> ApiResult<T>.onInternalError(block: (Throwable) -> Unit): ApiResult<T> = apply {
    if (this is Failure2<*>) block(this.e)
}

/**
 * Turns a success's payload with [transform]; a failure carries no payload, so it passes through
 * as it is, with its code, message or error (`elmetix/ObbeFenRepository` calls it).
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : Any, R : Any> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> =
    if (this is Success<*>) Success(transform(this.data as T)) else this as ApiResult<R>
