/*
 * Converts any failure thrown by a network call into one of the app's own exception types, so
 * callers only need to handle a small fixed set. An HttpException has its error body parsed with
 * Gson and is then split by status code. Any other throwable is split by its type into timeout,
 * network or unknown.
 */
package my.beeline.hub.network

import com.google.gson.Gson
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.localization.LocalizationManager
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class BaseErrorHandler(
    private val gson: Gson,
    val localizationManager: LocalizationManager
) {

    fun handleError(e: Throwable): Exception {
        return if (e is HttpException) {
            try {
                e.response().let { response ->
                    if (response != null) {
                        // The error body is read once and parsed here. If reading or parsing
                        // throws, the catch below returns UnknownException instead.
                        val responseError = gson.fromJson(response.errorBody()?.string(), ResponseError::class.java)
                        when (response.code()) {
                            401 -> SessionExpiredException(responseError, null)
                            426 -> UnSupportAppVersionException()
                            else -> {
                                ApiException(responseError, response.code())
                            }
                        }
                    } else {
                        UnknownException(e)
                    }
                }
            } catch (ignore: Exception) {
                UnknownException(e)
            }
        } else {
            // SocketTimeoutException is a subclass of IOException, so it must be matched first.
            // Otherwise timeouts would come out as NetworkException.
            when (e) {
                is SocketTimeoutException -> TimeoutException(e)
                is IOException -> NetworkException(e)
                else -> UnknownException(e)
            }
        }
    }

    /** A failure to reach the server at all, a timeout included. */
    fun isNetworkError(e: Throwable): Boolean = e is IOException

    /** The server answered with an error status. */
    fun isServerError(e: Throwable): Boolean = e is HttpException
}
