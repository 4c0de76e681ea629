/*
 * Declares a Retrofit GET call to the my-number auth endpoint returning an ApiResult, plus a
 * holder pairing an HTTP client with Gson.
 */
package network3

import com.google.gson.Gson
import data.dto.MyNumberResponseDto
import okhttp3.OkHttpClient
import retrofit2.http.GET
import app.money.ApiResult

interface MyNumberApi {

    @GET("auth/my-beeline-number")
    suspend fun getMyNumber(): ApiResult<MyNumberResponseDto>

    class ApiDependencies(
        val retrofit: OkHttpClient,
        val gson: Gson,
    )
}
