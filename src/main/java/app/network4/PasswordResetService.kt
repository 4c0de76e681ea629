/*
 * Declares suspend Retrofit calls for FTTB password reset and for mobile or contact-number login.
 * Most return a parsed model, so a non-2xx status throws HttpException, which ApiErrorMapper can
 * convert. refreshToken alone returns Response, so the caller must check its status. The reset
 * calls key on the account in the path, while the reset, login and refresh calls send their data
 * as JSON bodies.
 */
package app.network4

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.ContactNumberResponse
import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.auth.ResetPasswordResponse
import my.beeline.hub.data.models.auth.RouterConfigResponse
import my.beeline.hub.data.models.auth.VerifySmsRequest
import my.beeline.hub.data.models.auth.VerifySmsResponse

import okhttp3.ResponseBody

@JvmSuppressWildcards
interface PasswordResetService {
    @GET("api/v1/fttb/reset-password/{account}")
    suspend fun getAccountInfo(
            @Path("account") account: String
    ): AccountInfo

    @GET("api/v2/auth/contact-number/{account}")
    suspend fun getMaskedPhoneNumber(
            @Path("account") account: String
    ): ContactNumberResponse

    @POST("api/v1/fttb/reset-password/send-otp/{account}")
    suspend fun requestSms(
            @Path("account") account: String
    ): ResponseBody

    @POST("api/v1/fttb/reset-password/send-email-verification/{account}")
    suspend fun sendResetEmailVerification(
            @Path("account") account: String
    ): ResponseBody

    /**
     * Takes the code as a VerifySmsRequest body next to the account path value, unlike the send
     * calls above, which carry no body.
     */
    @POST("api/v1/fttb/reset-password/verify-otp/{account}")
    suspend fun verifyResetOtp(
            @Path("account") account: String,
            @Body code: VerifySmsRequest
    ): VerifySmsResponse

    @POST("api/v1/fttb/reset-password")
    suspend fun resetPassword(
            @Body resetPasswordRequest: ResetPasswordRequest
    ): ResetPasswordResponse

    /**
     * The only call here that uses a query parameter; taskId is a Long sent as its decimal text.
     */
    @GET("api/v1/fttb/reset-password/router/result")
    suspend fun getRouterConfigurationStatus(
            @Query("taskId") taskId: Long
    ): RouterConfigResponse

    @POST("api/v4/auth/mobile/login")
    suspend fun loginMobile(
            @Header("Device-Notification") isNotificationEnabled: Boolean,
            @Body body: MobileAuthRequestBody
    ): AuthResponse

    @POST("api/v2/auth/contact-number/login")
    suspend fun loginContactNumber(
            @Body body: MobileAuthRequestBody
    ): AuthResponse

    /**
     * An HTTP error such as 401 comes back as a Response with isSuccessful false instead of
     * throwing, so callers read code() and errorBody() themselves.
     */
    @POST("api/v2/auth/token/refresh")
    suspend fun refreshToken(
            @Header("Device-Notification") isNotificationEnabled: Boolean,
            @Body body: RefreshRequestBody
    ): Response<AuthResponse>

}
