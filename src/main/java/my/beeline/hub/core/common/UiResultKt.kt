/*
 * Callback helpers for UiResult that run only on the matching case and return the receiver
 * unchanged, so they can be chained. string gives a readable label and also handles null.
 */
package my.beeline.hub.core.common

inline fun <T : Any> UiResult<T>.onSuccess(executable: (T) -> Unit): UiResult<T> = apply {
    if (this is UiSuccess) executable(data)
}

inline fun <T> UiResult<T>.onError(executable: (String?) -> Unit): UiResult<T> = apply {
    if (this is UiError) executable(message)
}

/**
 * Empty and loading pass data that may be null, so their callbacks must handle null.
 */
inline fun <T> UiResult<T>.onEmpty(executable: (T?) -> Unit): UiResult<T> = apply {
    if (this is UiEmpty) executable(data)
}

inline fun <T> UiResult<T>.onLoading(executable: (T?) -> Unit): UiResult<T> = apply {
    if (this is UiLoading) executable(data)
}

fun <T> UiResult<T>?.string(): String {
    return when (this) {
        is UiSuccess -> "UiSuccess[data=$data]"
        is UiError -> "UiError[error=$message]"
        is UiEmpty -> "UiEmpty[data=$data]"
        is UiLoading -> "UiLoading[data=$data]"
        else -> "This UiResult is null"
    }
}
