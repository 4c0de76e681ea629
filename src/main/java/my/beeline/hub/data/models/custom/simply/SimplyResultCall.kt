/*
 * Adapts a Retrofit call so that every outcome, including a transport failure, reaches the caller
 * as a successful Response carrying an ApiResult. Both enqueue and execute route the raw response
 * through handleSimplyRequestSync. The remaining methods forward to the wrapped call.
 */
package my.beeline.hub.data.models.custom.simply

import app.money.ApiResult
import app.money.Failure2
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Simply services' form of ApiResultCall: the same wrapping, with the error text read by
 * handleSimplyRequestSync ("description" before "message").
 */
class SimplyResultCall<T : Any>(private val proxy: Call<T>) : Call<ApiResult<T>> {

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@SimplyResultCall, Response.success(handleSimplyRequestSync { response }))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A network or conversion failure is not passed to the caller's onFailure but
                // wrapped as Failure2, so callers need to handle only onResponse.
                callback.onResponse(this@SimplyResultCall, Response.success(Failure2(t)))
            }
        })
    }

    override fun execute(): Response<ApiResult<T>> = Response.success(handleSimplyRequestSync { proxy.execute() })

    /**
     * Clones the inner call, so the copy can be run even after this one has executed; the wrapper
     * keeps no state of its own.
     */
    override fun clone(): Call<ApiResult<T>> = SimplyResultCall(proxy.clone())

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun cancel() = proxy.cancel()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun request(): Request = proxy.request()

    override fun timeout(): Timeout = proxy.timeout()
}
