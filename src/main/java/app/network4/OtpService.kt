/*
 * Two suspend POST calls, each asking the backend to send a one-time code for the account in the
 * path; both return the raw response body.
 */
package app.network4

import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.ResponseBody

interface OtpService {
    @POST("api/v2/auth/contact-number/send-otp/{account}")
    suspend fun sendOtpContactNum(@Path("account") account: String): ResponseBody
    @POST("api/v4/auth/mobile/{account}/otp/send")
    suspend fun sendOtpNew(@Path("account") account: String): ResponseBody
}
