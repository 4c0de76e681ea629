/*
 * Base for repositories: it turns request failures into app exceptions wrapped in error Resources
 * and posts results to LiveData. There are two mappings. DorteDor endpoints use the private
 * handleDorteDorError, reached through getDorteDorError and handleError. getError delegates to an
 * ErrorHandler. The handle methods use postValue, so observers get the value later on the main
 * thread, and only the last of several quick posts may be seen.
 */
package my.beeline.hub.data.repository

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.DorteDorResponseError
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.DorteDorApiRedirectException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

open class BaseRepositoryImpl(
    val gson: Gson
) : KoinComponent {

    /**
     * Maps DorteDor failures to app exceptions; any failure while reading or parsing the error body
     * yields UnknownException instead of propagating.
     */
    private fun handleDorteDorError(e: Throwable): Exception {
        return if (e is HttpException) {
            try {
                // An HttpException that has no response maps to UnknownException.
                val apiResponse = e.response() ?: return UnknownException(e)
                when (apiResponse.code()) {
                    // A 401 maps to session expiry without reading the error body, and a 302 keeps
                    // the response headers.
                    401 -> SessionExpiredException(null, null)
                    302 -> DorteDorApiRedirectException(apiResponse.headers())
                    else -> {
                        // Any other status parses the error body as DorteDorResponseError. When
                        // the body is null, Gson returns null, which gives
                        // DorteDorApiException(null).
                        val body = apiResponse.errorBody()?.string()
                        val error = gson.fromJson(
                            body,
                            DorteDorResponseError::class.java
                        )
                        DorteDorApiException(error)
                    }
                }
            } catch (ignored: java.lang.Exception) {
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

    fun <T> getDorteDorError(e: Throwable): Resource<T> {
        return Resource.error(null, null, handleDorteDorError(e))
    }

    /** Posts the response as success, so it may be called from any thread. */
    fun <T> handleSuccess(response: T?, liveData: MutableLiveData<Resource<T>>) {
        liveData.postValue(Resource.success(response))
    }

    /** Posts a response whose body the caller reads itself (a raw ResponseBody) as success. */
    fun <T> handleEmptySuccess(response: T?, liveData: MutableLiveData<Resource<T>>) {
        liveData.postValue(Resource.success(response))
    }

    /** Posts the failure mapped by getDorteDorError. */
    fun <T> handleError(error: Throwable, liveData: MutableLiveData<Resource<T>>) {
        liveData.postValue(getDorteDorError(error))
    }

    /**
     * Resolved from Koin on the first getError call, not when the object is built.
     */
    private val errorHandler: ErrorHandler by lazy { get() }

    fun <T> getError(e: Throwable): Resource<T> {
        return Resource.error(null, null, errorHandler.handleError(e))
    }

}
