/*
 * Loading, success or error wrapper; only Success requires its value, and Error adds an ErrorItem.
 */
package my.beeline.hub.data

sealed class State<out T> {
    class Loading<out T>(
        val state: T? = null
    ) : State<T>()

    data class Success<out T>(
        val state: T
    ) : State<T>()

    data class Error<out T>(
        val errorItem: ErrorItem, val state: T? = null
    ) : State<T>()
}
