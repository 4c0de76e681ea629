/*
 * Sealed result wrapper whose cases carry a list payload, a message, or an error code and cause.
 */
package result

/**
 * code stays null for Success and NoInternet; only Error passes one up.
 */
sealed class Resource3<out T>(open val data: List<T>? = null,
                             open val message: String? = null,
                             val code: Int? = null) {
    data class Success<out T>(override val data: List<T>?, override val message: String = "") :
            Resource3<T>(data, message)

    class Error<out T>(message: String, code: Int? = null, val cause: Exception? = null) :
            Resource3<T>(message = message, code = code)

    class NoInternet<out T>(message: String? = null, data: List<T>? = null) :
            Resource3<T>(data, message)
}
