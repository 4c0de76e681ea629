@file:JvmName("SimplyResponseHandlerKt")

package my.beeline.hub.data.models.custom.simply

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Same contract as handleApiSync, but reads the error text from "description" first.
 */
internal inline fun <T : Any> handleSimplyRequestSync(execute: () -> Response<T>): ApiResult<T> {
    return try {
        val response = execute()
        val rawResponse = response.raw()
        val result = response.body()
        val errorBody = response.errorBody()
        when (rawResponse.isSuccessful && result != null) {
            true -> Success(result)
            false -> {
                // Prefer the error's description, then its message, then the HTTP status message
                val message = (errorBody?.string())?.let { errorText ->
                    val description = JSONObject(errorText).optString("description")
                    // optString gives an empty string for a missing key, so emptiness, not null,
                    // triggers the fallback to "message".
                    description.isEmpty().let {
                        if (it) JSONObject(errorText).optString("message").ifEmpty { null }
                        else description
                    } ?: rawResponse.message
                } ?: rawResponse.message
                // An error body that is not valid JSON throws here and is caught below as
                // Failure2.
                Failure(rawResponse.code, message)
            }
        }
    } catch (e: HttpException) {
        Failure(e.code(), e.message())
    } catch (e: Throwable) {
        Failure2(e)
    }
}
