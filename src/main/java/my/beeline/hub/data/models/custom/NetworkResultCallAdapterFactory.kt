package my.beeline.hub.data.models.custom

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands NetworkResultCallAdapter to Retrofit for service methods that answer ApiResult (a suspend
 * function's Call<ApiResult<T>>); any other return type is left to the next factory. The services
 * of `network.API` and its neighbours declare the same result as core.common's ApiResult
 * (ApiSuccess, ApiError, ApiException): those get it under that name.
 */
class NetworkResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        val resultType = getRawType(callType)
        if (resultType == my.beeline.hub.core.common.ApiResult::class.java) {
            return CoreApiResultCallAdapter(getParameterUpperBound(0, callType as ParameterizedType))
        }
        if (resultType != ApiResult::class.java) return null
        return NetworkResultCallAdapter(getParameterUpperBound(0, callType as ParameterizedType))
    }

    private class CoreApiResultCallAdapter(private val resultType: Type) :
        CallAdapter<Any, Call<my.beeline.hub.core.common.ApiResult<Any>>> {

        override fun responseType(): Type = resultType

        override fun adapt(call: Call<Any>): Call<my.beeline.hub.core.common.ApiResult<Any>> =
            ApiResultCall(call) { result ->
                when (result) {
                    is Success -> ApiSuccess(result.data)
                    is Failure -> ApiError(result.code, result.message)
                    else -> ApiException((result as Failure2).e)
                }
            }
    }

    companion object {
        fun create(): NetworkResultCallAdapterFactory = NetworkResultCallAdapterFactory()
    }
}
