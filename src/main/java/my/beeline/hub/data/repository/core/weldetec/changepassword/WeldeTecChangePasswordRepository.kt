/*
 * Declares the data-layer contract for changing a password: fetching reset info for an account,
 * sending an OTP, verifying it and confirming the reset. Each call suspends and reports its result
 * through ApiResult, not through a return value or an exception of its own.
 */
package my.beeline.hub.data.repository.core.weldetec.changepassword

import app.money.ApiResult
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordConfirmRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordInfoResponse
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordSendOtpRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpResponse

interface WeldeTecChangePasswordRepository {
    suspend fun confirmResetPassword(request: ChangePasswordConfirmRequest): ApiResult<Unit>

    suspend fun getResetPasswordInfo(account: String): ApiResult<ChangePasswordInfoResponse>
    suspend fun sendOtp(request: ChangePasswordSendOtpRequest): ApiResult<Unit>

    /**
     * This call and getResetPasswordInfo are the two that return a payload; the other two return
     * ApiResult of Unit.
     */
    suspend fun verifyOtp(request: ChangePasswordVerifyOtpRequest): ApiResult<ChangePasswordVerifyOtpResponse>
}
