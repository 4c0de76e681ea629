/*
 * Backs the OTP attach and detach flows with SimplyApi and returns each endpoint's ApiResult
 * without checking or mapping it.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.network.SimplyApi
import my.beeline.hub.data.models.beeline_pay.balance.ConfirmRequest
import my.beeline.hub.data.models.beeline_pay.balance.RequestResponse
import my.beeline.hub.core.common.ApiResult

/**
 * Passes calls straight to SimplyApi and wraps each OTP in ConfirmRequest.
 */
class SimplyOtpRepositoryImpl(
    private val api: SimplyApi,
) : SimplyOtpRepository {

    /**
     * The request calls take no arguments, so nothing here chooses what is attached or detached.
     */
    override suspend fun otpAttachRequest(): ApiResult<RequestResponse> = api.attachRequest()

    /**
     * The OTP goes out as given, with no trimming or length check.
     */
    override suspend fun otpAttachConfirm(otp: String): ApiResult<Boolean> =
        api.attachConfirm(ConfirmRequest(otp))

    override suspend fun otpDetachRequest(): ApiResult<RequestResponse> = api.detachRequest()

    override suspend fun otpDetachConfirm(otp: String): ApiResult<Boolean> =
        api.detachConfirm(ConfirmRequest(otp))
}
