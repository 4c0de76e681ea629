/*
 * Declares Retrofit suspend endpoints for payments on one account, each URL rooted at
 * telco/{account}. They cover one-click payment, reading and changing autopayments, creating a
 * payment, listing, updating and deleting cards, and looking up status by customer reference. The
 * return type sets how failures reach callers. The ApiResult endpoints hand back a wrapper, and
 * getPaymentAuto returns a Response so the status code can be read. The rest return a body or
 * model, which Retrofit yields only on a successful status and throws otherwise.
 */
package my.beeline.hub.data.payment

import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import app.money.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentNetworkApi {

    // One Click

    @PUT("telco/{account}/payment/oneclick")
    suspend fun putOneClickPayment(
        @Path("account") account: String,
        @Body body: PutOneClickPaymentRequestBody
    ): ApiResult<PaymentStatus>

    // Payment Auto

    @GET("telco/{account}/payment/auto")
    suspend fun getPaymentAuto(
        @Path("account") account: String
    ): Response<Autopayment>

    /**
     * Create and update send the whole Autopayment as the request body and return the raw
     * ResponseBody unparsed.
     */
    @POST("telco/{account}/payment/auto")
    suspend fun postPaymentAuto(
        @Path("account") account: String,
        @Body body: Autopayment
    ): ResponseBody

    @PUT("telco/{account}/payment/auto/{id}")
    suspend fun putPaymentAuto(
        @Path("account") account: String,
        @Path("id") id: Int,
        @Body body: Autopayment
    ): ResponseBody

    /**
     * Path values such as account and id are URL-encoded by Retrofit before they are placed in the
     * URL.
     */
    @DELETE("telco/{account}/payment/auto/{id}")
    suspend fun deletePaymentAuto(
        @Path("account") account: String,
        @Path("id") id: Int
    ): ResponseBody


    // Init payment creation

    @POST("telco/{account}/payment")
    suspend fun initPaymentCreation(
        @Path("account") account: String,
        @Body body: InitPaymentCreationRequestBody
    ): ApiResult<InitPaymentCreationResponse>

    // Cards
    @GET("telco/{account}/cards")
    suspend fun getCards(
        @Path("account") account: String,
        @Query("paymentMethods") paymentMethods: Boolean = true
    ): List<Card>

    @DELETE("telco/{account}/cards/{id}")
    suspend fun deleteCard(
        @Path("account") account: String,
        @Path("id") id: Int
    ): ResponseBody

    // Payment status

    @GET("telco/{account}/payment/{customerReference}")
    suspend fun getPaymentStatus(
        @Path("account") account: String,
        @Path("customerReference") customerReference: String
    ): PaymentStatus

    /**
     * Uses the same path as deleteCard but with PUT, sending a CardRequestBody to change that
     * card.
     */
    @PUT("telco/{account}/cards/{id}")
    suspend fun putCard(
        @Path("account") account: String,
        @Path("id") id: Int,
        @Body body: CardRequestBody
    ): ResponseBody
}
