/*
 * Declares the Retrofit suspend endpoints for mobile and contact-number login, token refresh,
 * health and version checks, deeplink resolution, fixed-line user type lookup and the fixed-line
 * password reset calls. Calls that return a model or a ResponseBody throw HttpException on a
 * non-2xx status, which BaseErrorHandler can turn into app exceptions. Only refresh returns a
 * Response, so it hands back the status instead of throwing.
 */
package my.beeline.hub.network

import my.beeline.hub.coredata.models.TelcoAction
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
import my.beeline.hub.data.models.deeplink.DeeplinkRequest
import my.beeline.hub.data.models.deeplink.DeeplinkResponse
import my.beeline.hub.data.models.force_update.CheckUpdateResponse
import my.beeline.hub.data.models.stub.StubResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NonAuthApi {

    /**
     * Device-Notification carries the Boolean as text and defaults to true. Because a parameter
     * without a default follows it, callers that keep the default must pass body by name.
     */
    @POST("api/v4/auth/mobile/login")
    suspend fun authMobileLogin(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Body body: MobileAuthRequestBody,
    ): AuthResponse

    /**
     * The leading slash resolves this path from the host root and drops any path in the base URL,
     * unlike the relative login path above.
     */
    @POST("/api/v2/auth/contact-number/login")
    suspend fun authWithContactNumber(
        @Body body: MobileAuthRequestBody
    ): AuthResponse

    @POST("api/v2/auth/token/refresh")
    suspend fun refresh(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Body body: RefreshRequestBody
    ): Response<AuthResponse>

    @GET("api/wa/v1/health-status")
    suspend fun getSubState(): StubResponse

    @GET("telco/client/version/check")
    suspend fun checkUpdate(): CheckUpdateResponse

    @POST("branch/deeplink-path")
    suspend fun getDeeplinkPath(
        @Body deeplink: DeeplinkRequest
    ): DeeplinkResponse

    @GET("api/v1/telco/fttb/check-user-type/{account}")
    suspend fun checkFttbUserType(
        @Path("account") account: String
    ): TelcoAction

    @POST("api/v1/fttb/reset-password")
    suspend fun reset(@Body resetPasswordRequest: ResetPasswordRequest): ResetPasswordResponse

    @GET("api/v1/fttb/reset-password/{account}")
    suspend fun getAccountInfo(@Path("account") account: String): AccountInfo

    @POST("api/v1/fttb/reset-password/verify-otp/{account}")
    suspend fun verifySms(@Path("account") account: String, @Body code: VerifySmsRequest): VerifySmsResponse

    /**
     * The reply comes back as a raw, unparsed ResponseBody, which the caller should read or close.
     */
    @POST("api/v1/fttb/reset-password/send-email-verification/{account}")
    suspend fun verifyEmail(@Path("account") account: String): ResponseBody

    @POST("api/v1/fttb/reset-password/send-otp/{account}")
    suspend fun requestSms(@Path("account") account: String): ResponseBody

    /**
     * taskId goes into the query string, so the path stays fixed and each task is told apart only
     * by that number.
     */
    @GET("api/v1/fttb/reset-password/router/result")
    suspend fun getRouterConfigurationStatus(@Query("taskId") taskId: Long): RouterConfigResponse

    @GET("api/v2/auth/contact-number/{account}")
    suspend fun getMaskedPhoneNumber(@Path("account") account: String): ContactNumberResponse
}
