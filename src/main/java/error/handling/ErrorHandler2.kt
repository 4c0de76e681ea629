/*
 * Declares a suspending resolve step and a closed set of error outcomes that callers can match
 * exhaustively.
 */
package error.handling

internal interface ErrorHandler2 {
    suspend fun resolve(): Any

    sealed interface ErrorType {
        data object NetworkError : ErrorType

        data object UnknownError : ErrorType

        data object Skip : ErrorType

        /**
         * detailsUrl is nullable, so an update prompt may come without a link.
         */
        data class UpdateRequired(val detailsUrl: String?) : ErrorType
    }
}
