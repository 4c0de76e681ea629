/*
 * Implements the payment repository by forwarding each call to `PaymentAPI` with the same
 * arguments. It adds no caching, mapping, retries or error handling, so anything Retrofit throws
 * reaches the caller unchanged. Each method's suspension and result are exactly those of the
 * underlying HTTP call.
 */
package my.beeline.hub.data.payment.core_payment

import retrofit2.Response
import android.annotation.SuppressLint
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import my.beeline.hub.data.payment.PaymentAPI

@SuppressLint("CheckResult")
class CorePaymentRepositoryImpl(
    val api: PaymentAPI
) : CorePaymentRepository {

    override suspend fun initPaymentCreation(
        account: String,
        body: InitPaymentCreationRequestBody
    ): InitPaymentCreationResponse {
        return api.initPaymentCreation(account, body)
    }

    override suspend fun putOneClickPayment(
        account: String,
        body: PutOneClickPaymentRequestBody
    ): PaymentStatus {
        return api.putOneClickPayment(account, body)
    }

    override suspend fun getPaymentStatus(
        account: String,
        customerReference: String
    ): PaymentStatus {
        return api.getPaymentStatus(account, customerReference)
    }

    /**
     * The response is returned as is, so a failed status or null body is the caller's to handle.
     */
    override suspend fun getPaymentAuto(account: String): Response<Autopayment> {
        return api.getPaymentAuto(account)
    }

    /**
     * Returning the delegated call yields Unit; the server's reply body is not inspected.
     */
    override suspend fun postPaymentAuto(account: String, body: Autopayment) {
        return api.postPaymentAuto(account, body)
    }

    override suspend fun deletePaymentAuto(account: String, id: Int) {
        return api.deletePaymentAuto(account, id)
    }

    override suspend fun putPaymentAuto(account: String, id: Int, body: Autopayment) {
        return api.putPaymentAuto(account, id, body)
    }
}
