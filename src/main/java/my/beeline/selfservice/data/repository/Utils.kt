/*
 * Turns exceptions from the network layer into results the UI can show. parseErrorToMessageScreen
 * builds a one-button MessageScreen whose link depends on the exception type, and
 * repackErrorMessage wraps the same message in a plain Throwable. Both take the text from the
 * server's response error for session and API failures, and from the wrapped cause t for unknown,
 * timeout and network failures.
 */
package my.beeline.selfservice.data.repository

import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException

fun parseErrorToMessageScreen(exception: Exception?, actionDeepLink: String? = null): MessageScreen {
    val message = when (exception) {
        is SessionExpiredException -> exception.responseError?.message
        is ApiException -> exception.responseError?.message
        is UnknownException -> exception.t.message
        is TimeoutException -> exception.t.message
        is NetworkException -> exception.t.message
        else -> exception?.message
    }
    // Expired sessions and server errors lead back, connection errors use the given link, anything else leads to the profile
    val deepLink = when (exception) {
        is SessionExpiredException -> "https://bee.gg/back_code_500"
        is ApiException -> if (exception.responseCode == 500) {
            // For example, an ApiException with code 500 and a null actionDeepLink gets the fixed
            // 500 back link, but a given actionDeepLink takes the place of the default for any
            // response code.
            actionDeepLink ?: "https://bee.gg/back_code_500"
        } else {
            actionDeepLink ?: "https://bee.gg/back"
        }
        is UnknownException, is TimeoutException, is NetworkException -> actionDeepLink
        else -> "https://bee.gg/profile"
    }
    // The single button passes the chosen link as both of its first two arguments, so with a
    // connection error and no actionDeepLink that link is null.
    val actions = arrayListOf(ActionButton(deepLink, deepLink, false, "default", "1"))
    return MessageScreen(deepLink, message, null, actions, false, false, true)
}

fun repackErrorMessage(exception: Throwable?): Throwable {
    val message = when (exception) {
        is SessionExpiredException -> exception.responseError?.message
        is ApiException -> exception.responseError?.message
        is UnknownException -> exception.t.message
        is TimeoutException -> exception.t.message
        is NetworkException -> exception.t.message
        else -> exception?.message
    }
    return Throwable(message = message)
}
