/*
 * Forwards each OTP call to the cards service and returns its ApiResult unchanged. Request calls
 * send no arguments, and confirm calls wrap the OTP in a ConfirmRequest body. Attach and detach go
 * to separate service methods.
 */
package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import app.network4.SimplyCardsService
import my.beeline.hub.data.models.velviVia.balance.ConfirmRequest
import my.beeline.hub.data.models.velviVia.balance.RequestResponse

class SimplyOtpRepositoryImpl(
    private val api: SimplyCardsService
) : SimplyOtpRepository {

    override suspend fun otpAttachRequest(): ApiResult<RequestResponse> =
        api.requestAttach()

    /**
     * The OTP goes out as given, with no trimming or format check here.
     */
    override suspend fun otpAttachConfirm(otp: String): ApiResult<Boolean> =
        api.confirmAttach(ConfirmRequest(otp))

    override suspend fun otpDetachRequest(): ApiResult<RequestResponse> =
        api.requestDetach()

    override suspend fun otpDetachConfirm(otp: String): ApiResult<Boolean> =
        api.confirmDetachAccount(ConfirmRequest(otp))
}
