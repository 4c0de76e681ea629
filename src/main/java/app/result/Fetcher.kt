/*
 * Declares a suspending fetch whose result is either success or an error with an optional message.
 */
package app.result

interface Fetcher {
    suspend fun fetch(): Result

    sealed interface Result {
        data object Success : Result
        data class Error(val message: String? = null) : Result
    }
}
