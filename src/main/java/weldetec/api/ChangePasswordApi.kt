/*
 * Retrofit interface for the password reset calls: sending an OTP, verifying it and confirming the
 * reset. Each call POSTs a request body and returns an ApiResult, and only verifyOtp carries a
 * response payload.
 */
package weldetec.api

import retrofit2.http.Body
import retrofit2.http.POST
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordConfirmRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordSendOtpRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpResponse
import app.money.ApiResult

interface ChangePasswordApi {

    @POST("api/v3/fttb/reset-password/send-otp")
    suspend fun sendOtp(
        @Body sendOtpRequest: ChangePasswordSendOtpRequest
    ): ApiResult<Unit>

    @POST("api/v3/fttb/reset-password/verify-otp")
    suspend fun verifyOtp(
        @Body verifyOtpRequest: ChangePasswordVerifyOtpRequest
    ): ApiResult<ChangePasswordVerifyOtpResponse>

    /**
     * The confirm call sits under api/v2, while both OTP calls use api/v3.
     */
    @POST("api/v2/fttb/reset-password")
    suspend fun confirmResetPassword(
        @Body changePasswordConfirmRequest: ChangePasswordConfirmRequest
    ): ApiResult<Unit>

}
