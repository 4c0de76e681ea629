/*
 * Failure result carrying a numeric code and an optional message.
 */
package my.beeline.hub.core.common

class ApiError<out T : Any?>(
    val code: Int,
    val message: String?
) : ApiResult<T>
