/*
 * Maps a Throwable to an app exception for the generic API. For an HTTP error, the body is parsed
 * as ResponseError and the status chooses the type. Timeouts and other I/O failures get their own
 * types, and anything else becomes UnknownException. BaseRepositoryImpl.getError delegates here.
 */
package my.beeline.hub.data.repository

import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class ErrorHandler(val gson: Gson) {

    fun handleError(e: Throwable): Exception {

        return if (e is HttpException) {
            try {
                val apiResponse = e.response() ?: return UnknownException(e)
                // The body is parsed before the status is checked, so a 401 also carries the
                // parsed error. A failure while reading or parsing it falls to the catch below.
                val responseBody = apiResponse.errorBody()
                val body = responseBody?.string()
                val error = gson.fromJson(
                    body,
                    ResponseError::class.java
                )
                when (apiResponse.code()) {
                    401 -> SessionExpiredException(error, null)
                    else -> ApiException(
                        error,
                        apiResponse.code()
                    )
                }
            } catch (ignored: Exception) {
                UnknownException(e)
            }
        } else if (e is SocketTimeoutException) {
            TimeoutException(e)
        } else if (e is IOException) {
            NetworkException(e)
        } else {
            UnknownException(e)
        }
    }

}
