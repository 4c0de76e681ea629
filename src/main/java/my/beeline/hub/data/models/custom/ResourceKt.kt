@file:JvmName("ResourceKt")

package my.beeline.hub.data.models.custom

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Never throws: HTTP failures become Failure and any other throwable becomes Failure2.
 */
internal inline fun <T : Any> handleApiSync(execute: () -> Response<T>): ApiResult<T> {
    return try {
        val response = execute()
        val rawResponse = response.raw()
        val result = response.body()
        val errorBody = response.errorBody()
        // A successful status with an empty body is still treated as a failure.
        when (rawResponse.isSuccessful && result != null) {
            true -> Success(result)
            false -> {
                // With no error body, the HTTP code and status message are returned directly; a
                // non-JSON body throws and ends up as Failure2.
                val message = JSONObject(errorBody?.string() ?: return@handleApiSync Failure(
                    rawResponse.code, rawResponse.message
                )).optString("message", null) ?: rawResponse.message
                Failure(rawResponse.code, message)
            }
        }
    } catch (e: HttpException) {
        Failure(e.code(), e.message())
    } catch (e: Throwable) {
        Failure2(e)
    }
}
