package result

/**
 * Each value carries the user-facing text shown for that failure.
 */
enum class ErrorType(val errorMessage: String) {
    /**
     * Represents error caused due to no internet connection
     */
    NO_INTERNET("Looks like you don't have an internet connection"),
    /**
     * Represents unknown error
     */
    UNKNOWN("Oops something went wrong")
}
