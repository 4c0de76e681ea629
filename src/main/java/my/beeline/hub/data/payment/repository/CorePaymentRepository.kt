/*
 * Abstracts payment operations for an account: one-click payment, reading and changing
 * autopayments, payment creation and status lookup. It keeps the API's wrapped, raw and plain
 * return types as they are.
 */
package my.beeline.hub.data.payment.repository

import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import app.money.ApiResult

interface CorePaymentRepository {

    // One Click

    suspend fun putOneClickPayment(
        account: String,
        body: PutOneClickPaymentRequestBody
    ): ApiResult<PaymentStatus>

    // Payment Auto

    suspend fun getPaymentAuto(
        account: String
    ): Response<Autopayment>

    /**
     * Create, update and delete return the raw ResponseBody, leaving any parsing to the caller.
     */
    suspend fun postPaymentAuto(
        account: String,
        body: Autopayment
    ): ResponseBody

    suspend fun putPaymentAuto(
        account: String,
        id: Int,
        body: Autopayment
    ): ResponseBody

    suspend fun deletePaymentAuto(
        account: String,
        id: Int
    ): ResponseBody

    // Payment status

    suspend fun getPaymentStatus(
        account: String,
        customerReference: String
    ): PaymentStatus


    /**
     * Starts a payment for the account and returns the creation result wrapped in ApiResult.
     */
    suspend fun initPaymentCreation(
        account: String,
        body: InitPaymentCreationRequestBody,
        isGooglePay: Boolean
    ): ApiResult<InitPaymentCreationResponse>

}
