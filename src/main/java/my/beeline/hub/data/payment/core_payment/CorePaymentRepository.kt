/*
 * Abstraction over account-scoped payment operations: payment creation, one-click payment, status
 * lookup and autopayment management. It mirrors the payment endpoints of `PaymentAPI` but leaves
 * out the card calls.
 */
package my.beeline.hub.data.payment.core_payment

import retrofit2.Response
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody

interface CorePaymentRepository {

    suspend fun initPaymentCreation(
        account: String, body: InitPaymentCreationRequestBody
    ): InitPaymentCreationResponse

    suspend fun putOneClickPayment(
        account: String,
        body: PutOneClickPaymentRequestBody
    ): PaymentStatus

    suspend fun getPaymentStatus(account: String, customerReference: String): PaymentStatus

    /**
     * Exposes the raw Retrofit `Response`, so implementations pass HTTP status handling on to
     * callers.
     */
    suspend fun getPaymentAuto(
        account: String
    ): Response<Autopayment>

    suspend fun postPaymentAuto(
        account: String,
        body: Autopayment
    )

    suspend fun deletePaymentAuto(
        account: String,
        id: Int
    )

    suspend fun putPaymentAuto(
        account: String,
        id: Int,
        body: Autopayment
    )

}
