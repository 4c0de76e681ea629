/*
 * Declares attach and detach OTP flows, each split into a request call returning a RequestResponse
 * and a confirm call that takes the OTP string.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.data.models.beeline_pay.balance.RequestResponse
import my.beeline.hub.core.common.ApiResult

interface SimplyOtpRepository {

    suspend fun otpAttachRequest(): ApiResult<RequestResponse>

    suspend fun otpAttachConfirm(otp: String): ApiResult<Boolean>

    suspend fun otpDetachRequest(): ApiResult<RequestResponse>

    suspend fun otpDetachConfirm(otp: String): ApiResult<Boolean>
}
