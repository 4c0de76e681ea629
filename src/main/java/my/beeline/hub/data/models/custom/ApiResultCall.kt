package my.beeline.hub.data.models.custom

import app.money.ApiResult
import app.money.Failure2
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a Retrofit call so that it always answers with a successful Response holding an
 * ApiResult: handleApiSync turns the HTTP outcome into Success or Failure, and a call that fails
 * outright becomes Failure2. [convert] hands that outcome on in the result form the service declares.
 */
class ApiResultCall<T : Any, R>(private val proxy: Call<T>, private val convert: (ApiResult<T>) -> R) : Call<R> {

    override fun enqueue(callback: Callback<R>) {
        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ApiResultCall, Response.success(convert(handleApiSync { response })))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ApiResultCall, Response.success(convert(Failure2(t))))
            }
        })
    }

    override fun execute(): Response<R> = Response.success(convert(handleApiSync { proxy.execute() }))

    override fun clone(): Call<R> = ApiResultCall(proxy.clone(), convert)

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun cancel() = proxy.cancel()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun request(): Request = proxy.request()

    override fun timeout(): Timeout = proxy.timeout()
}

/** The call answering app.money's ApiResult itself, as NetworkResultCallAdapter takes it. */
fun <T : Any> ApiResultCall(proxy: Call<T>): Call<ApiResult<T>> = ApiResultCall(proxy) { it }
