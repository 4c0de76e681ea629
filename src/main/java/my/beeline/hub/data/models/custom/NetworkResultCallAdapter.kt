/*
 * Retrofit call adapter that reports the given result type as its response type and hands each
 * call to ApiResultCall.
 */
package my.beeline.hub.data.models.custom

import app.money.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class NetworkResultCallAdapter(private val resultType: Type) : CallAdapter<Type, Call<ApiResult<Type>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<Type>): Call<ApiResult<Type>> {
        return ApiResultCall(call)
    }

}
