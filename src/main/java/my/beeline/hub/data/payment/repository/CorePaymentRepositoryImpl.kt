/*
 * Implements CorePaymentRepository as a thin pass-through to PaymentNetworkApi. Each method calls
 * the matching endpoint with the same account and ids and returns its result untouched, so no
 * caching, retry or error mapping happens here.
 */
package my.beeline.hub.data.payment.repository

import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import my.beeline.hub.data.payment.PaymentNetworkApi
import app.money.ApiResult

class CorePaymentRepositoryImpl(val api: PaymentNetworkApi) : CorePaymentRepository {

    override suspend fun putOneClickPayment(
        account: String,
        body: PutOneClickPaymentRequestBody
    ): ApiResult<PaymentStatus> = api.putOneClickPayment(account, body)

    /**
     * The return type is inferred from the API as Response<Autopayment>, so a non-success status
     * reaches the caller instead of an exception.
     */
    override suspend fun getPaymentAuto(account: String) =
        api.getPaymentAuto(account)

    override suspend fun postPaymentAuto(
        account: String,
        body: Autopayment
    ) = api.postPaymentAuto(account, body)

    override suspend fun putPaymentAuto(
        account: String,
        id: Int,
        body: Autopayment
    ) = api.putPaymentAuto(account, id, body)

    override suspend fun deletePaymentAuto(account: String, id: Int) =
        api.deletePaymentAuto(account, id)

    /**
     * A non-success status throws from the API call, because PaymentStatus is returned directly.
     */
    override suspend fun getPaymentStatus(account: String, customerReference: String) =
        api.getPaymentStatus(account, customerReference)

    override suspend fun initPaymentCreation(
        account: String,
        body: InitPaymentCreationRequestBody,
        isGooglePay: Boolean
    ): ApiResult<InitPaymentCreationResponse> = api.initPaymentCreation(account, body)

}
