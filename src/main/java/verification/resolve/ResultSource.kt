/*
 * Abstraction for fetching one message: Empty when none is available, otherwise its text.
 */
package verification.resolve

interface ResultSource {
    sealed interface MessageResult {
        object Empty : MessageResult

        data class Success(
            val message: String
        ) : MessageResult
    }

    suspend fun fetchResult(): MessageResult
}
