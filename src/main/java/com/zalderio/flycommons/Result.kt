package com.zalderio.flycommons

/**
 * State of a long-running SDK operation (such as the contact sync) as observed by the app.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object InProgress : Result<Nothing>()
}
