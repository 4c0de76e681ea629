/*
 * Retrofit endpoints that ask the server to send an OTP for an account. Each returns the raw
 * response body without parsing it.
 */
package my.beeline.hub.network

import okhttp3.ResponseBody
import retrofit2.http.POST
import retrofit2.http.Path

interface LongTimeRequestAPI {
    @POST("api/v4/auth/mobile/{account}/otp/send")
    suspend fun sendOtpNew(@Path("account") account: String): ResponseBody

    @POST("/api/v2/auth/contact-number/send-otp/{account}")
    suspend fun sendOtpContactNum(@Path("account") account: String): ResponseBody
}
