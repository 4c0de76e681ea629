package my.beeline.hub.data.models.custom.simply

import app.money.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps each call of a Simply service in SimplyResultCall, so the caller receives an ApiResult.
 */
class SimplyResultCallAdapter<R : Any>(private val resultType: Type) : CallAdapter<R, Call<ApiResult<R>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<R>): Call<ApiResult<R>> = SimplyResultCall(call)

    /**
     * Answers only for Call<ApiResult<T>> (a suspend function returning ApiResult).
     */
    class Factory private constructor() : CallAdapter.Factory() {

        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(callType) != ApiResult::class.java) return null
            return SimplyResultCallAdapter<Any>(getParameterUpperBound(0, callType as ParameterizedType))
        }

        companion object {
            fun create(): Factory = Factory()
        }
    }
}
