/*
 * Retrofit interface declaring suspend HTTP calls under `telco/{account}/` for saved cards,
 * payment creation, one-click payment, payment status and autopayment create, read, update and
 * delete. Retrofit fills each placeholder from the matching `@Path` argument, URL-encoding it, and
 * serializes `@Body` objects with the converter it was built with. Suspend functions that return a
 * model type throw on non-2xx responses, while those returning Unit discard the response body.
 */
package my.beeline.hub.data.payment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody

interface PaymentAPI {

    /**
     * Callers that omit `paymentMethods` send `paymentMethods=true`.
     */
    @GET("telco/{account}/cards")
    suspend fun getCards(
        @Path("account") account: String,
        @Query("paymentMethods") paymentMethods: Boolean = true
    ): List<Card>

    @DELETE("telco/{account}/cards/{id}")
    suspend fun deleteCard(@Path("account") account: String, @Path("id") id: Int)

    @PUT("telco/{account}/cards/{id}")
    suspend fun putCard(
        @Path("account") account: String,
        @Path("id") id: Int,
        @Body body: CardRequestBody
    )

    @POST("telco/{account}/payment")
    suspend fun initPaymentCreation(
        @Path("account") account: String,
        @Body body: InitPaymentCreationRequestBody
    ): InitPaymentCreationResponse

    @PUT("telco/{account}/payment/oneclick")
    suspend fun putOneClickPayment(
        @Path("account") account: String,
        @Body body: PutOneClickPaymentRequestBody
    ): PaymentStatus

    @GET("telco/{account}/payment/{customerReference}")
    suspend fun getPaymentStatus(
        @Path("account") account: String,
        @Path("customerReference") customerReference: String
    ): PaymentStatus

    /**
     * Wrapped in `Response`, so a non-2xx status does not throw; the caller must check the status
     * and handle a possibly null body.
     */
    @GET("telco/{account}/payment/auto")
    suspend fun getPaymentAuto(
        @Path("account") account: String
    ): Response<Autopayment>

    /**
     * Create and update both send the same `Autopayment` type; update and delete address an
     * existing entry by its numeric id in the path.
     */
    @POST("telco/{account}/payment/auto")
    suspend fun postPaymentAuto(
        @Path("account") account: String,
        @Body body: Autopayment
    )

    @DELETE("telco/{account}/payment/auto/{id}")
    suspend fun deletePaymentAuto(
        @Path("account") account: String,
        @Path("id") id: Int
    )

    @PUT("telco/{account}/payment/auto/{id}")
    suspend fun putPaymentAuto(
        @Path("account") account: String,
        @Path("id") id: Int,
        @Body body: Autopayment
    )
}
