/*
 * Failure state that exposes only an optional message, with no code.
 */
package my.beeline.hub.core.common

class UiError<out T : Any?>(
    val message: String?
) : UiResult<T>
