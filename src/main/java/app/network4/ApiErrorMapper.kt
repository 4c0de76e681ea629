/*
 * Turns a throwable from a network call into one of the app's exception types. Retrofit HTTP
 * errors are split by status, with the JSON error body parsed through the injected Gson. Socket
 * timeouts and other I/O failures get their own types. Anything else becomes UnknownException,
 * including an HTTP error with no response or an unreadable body.
 */
package app.network4

import com.google.gson.Gson

import java.io.IOException
import java.net.SocketTimeoutException

import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException

import retrofit2.HttpException

@androidx.annotation.Keep
class ApiErrorMapper(
    private val gson: Gson
) {

    fun toException(exception: Throwable): Exception {
        if (exception is HttpException) {
            val responseBody = exception.response()
            val code = responseBody?.code()
                ?: return UnknownException(exception)

            // string() reads the error body to its end, so it can be parsed only once. A missing
            // or empty body gives a null errorResponse rather than an exception.
            val errorResponse = try {
                gson.fromJson(responseBody.errorBody()?.string(), ResponseError::class.java)
            } catch (e: Exception) {
                return UnknownException(exception)
            }
            return try {
                when (code) {
                    // For example, 401 gives SessionExpiredException with a null second argument,
                    // while 404 gives ApiException(errorResponse, 404).
                    401 -> SessionExpiredException(errorResponse, null)
                    else -> ApiException(errorResponse, code)
                }
            } catch (e: Exception) {
                return UnknownException(exception)
            }
        }
        // Must stay before the IOException check: SocketTimeoutException is an IOException and
        // would otherwise map to NetworkException.
        if (exception is SocketTimeoutException) {
            return TimeoutException(exception)
        }
        if (exception is IOException) {
            return NetworkException(exception)
        }
        return UnknownException(exception)
    }
}
