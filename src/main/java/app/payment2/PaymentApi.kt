/*
 * Declares a Retrofit interface for paying a partner order: load payment options, pay, resend a
 * one-time code and confirm. Every call is a suspend function that takes the partner code and the
 * partner order id as path segments and returns an ApiResult wrapper.
 */
package app.payment2

import app.money.ApiResult
import payment4.ConfirmBody
import payment4.PaymentBody
import payment4.PaymentInfo
import payment4.PaymentResult
import payment4.ResendOtpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {
    @GET("api/v1/partners/{partnerCode}/orders/{partnerOrderId}/payments")
    suspend fun getPaymentOptions(
        @Path("partnerCode") partnerCode: String,
        @Path("partnerOrderId") partnerOrderId: String,
        @Query("google-pay") googlePay: Boolean
    ): ApiResult<PaymentInfo>

    @POST("api/v1/partners/{partnerCode}/orders/{partnerOrderId}/payments/pay")
    suspend fun payOrder(
        @Path("partnerCode") partnerCode: String,
        @Path("partnerOrderId") partnerOrderId: String,
        @Body body: PaymentBody
    ): ApiResult<PaymentResult>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the two relative paths above; confirmPayment behaves the same way.
     */
    @POST("/api/v1/partners/{partnerCode}/orders/{partnerOrderId}/payments/resend-otp")
    suspend fun resendOtp(
        @Path("partnerCode") partnerCode: String,
        @Path("partnerOrderId") partnerOrderId: String
    ): ApiResult<ResendOtpResponse>

    @POST("/api/v1/partners/{partnerCode}/orders/{partnerOrderId}/payments/confirm")
    suspend fun confirmPayment(
        @Path("partnerCode") partnerCode: String,
        @Path("partnerOrderId") partnerOrderId: String,
        @Body body: ConfirmBody
    ): ApiResult<PaymentResult>
}
