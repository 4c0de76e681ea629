/*
 * Pairs a request call returning RequestResponse with a confirm call that takes the OTP string and
 * returns Boolean, for both attach and detach.
 */
package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.balance.RequestResponse

interface SimplyOtpRepository {
    suspend fun otpAttachRequest(): ApiResult<RequestResponse>
    suspend fun otpAttachConfirm(otp: String): ApiResult<Boolean>
    suspend fun otpDetachRequest(): ApiResult<RequestResponse>
    suspend fun otpDetachConfirm(otp: String): ApiResult<Boolean>
}
