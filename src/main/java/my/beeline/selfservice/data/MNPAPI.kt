/*
 * Declares the Retrofit HTTP endpoints for the MNP flow and its identification, delivery, payment,
 * contact and eSIM steps, each method mapping one request to an RxJava 2 Single or Observable.
 * Paths without a leading slash resolve against the Retrofit base URL. Bodies are encoded and
 * decoded by whichever converter that Retrofit instance is built with. No request goes out until
 * the returned stream is subscribed, and each subscription sends a new request.
 */
package my.beeline.selfservice.data

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessMNP
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.UserContact

import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody

interface MNPAPI {

    /**
     * Retrofit substitutes {account} into the path and URL-encodes it.
     */
    @GET("api/v1/mnp/{account}/is-portable")
    fun checkIsMnpAvailable(@Path("account") account: String): Single<MessageScreen>

    @GET("api/v1/mnp/process-status")
    fun getMnpStatus(): Single<ResponseBody>

    /**
     * Returns the same IdData type that IdDataDao stores, so a fetched document can be passed to
     * insert as it is.
     */
    @GET("api/v1/mnp/{account}/document")
    fun getDocData(@Path("account") account: String): Single<IdData>

    /**
     * Multipart upload. Each RequestBody part carries a text field, and the MultipartBody.Part parts carry the image.
     * A null part is left out of the form.
     */
    @Multipart
    @POST("telco/identification/person-photo")
    fun sendPersonPhotoMNP(
        @Part("iin") iin: RequestBody?,
        @Part personPhoto: MultipartBody.Part?,
        @Part("country") country: RequestBody?,
        @Part("docNumber") docNumber: RequestBody?,
        @Part("docType") docType: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("issueDate") issueDate: RequestBody?,
        @Part("expirationDate") expirationDate: RequestBody?,
        @Part("issuer") issuer: RequestBody?,
        @Part("birthDate") birthDate: RequestBody?,
        @Part("firstName") firstName: RequestBody?,
        @Part("lastName") lastName: RequestBody?,
        @Part("middleName") middleName: RequestBody?,
        @Part("action") action: RequestBody?
    ): Single<MessageScreen>

    /**
     * Same form shape as the person photo upload, but it carries front and back document images
     * instead of a face photo and has no action field.
     */
    @Multipart
    @POST("telco/identification/document")
    fun sendDocumentPhotoMNP(
        @Part("iin") iin: RequestBody?,
        @Part("docNumber") docNumber: RequestBody?,
        @Part docPhoto: MultipartBody.Part?,
        @Part docPhotoBack: MultipartBody.Part?,
        @Part("country") country: RequestBody?,
        @Part("docType") docType: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("issueDate") issueDate: RequestBody?,
        @Part("expirationDate") expirationDate: RequestBody?,
        @Part("issuer") issuer: RequestBody?,
        @Part("birthDate") birthDate: RequestBody?,
        @Part("firstName") firstName: RequestBody?,
        @Part("lastName") lastName: RequestBody?,
        @Part("middleName") middleName: RequestBody?
    ): Single<MessageScreen>

    /**
     * Body objects are serialized by the configured converter.
     */
    @POST("api/v1/mnp/start")
    fun confirmUserDataAndStartMNP(@Body body: StartProcessMNP): Single<MessageScreen>

    @POST("api/v1/mnp/delivery-info")
    fun sendMNPDeliveryInfo(@Body deliveryInfo: DeliveryFormData): Single<MessageScreen>

    @POST("api/v1/mnp/cancel")
    fun cancelMNP(
    ): Single<CancelOperation>

    /**
     * Kotlin callers that omit isNotificationEnabled send the header as true, written as text. The
     * two query values are appended to the URL.
     */
    @POST("api/v2/auth/self-service/onboarding/login")
    fun transformToken(
            @Header("Device-Notification") isNotificationEnabled: Boolean = true,
            @Query("account") account: String,
            @Query("operationType") operationType: String
    ): Single<AuthResponseV2>

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped, unlike the other endpoints.
     */
    @POST("/api/v1/mnp/email")
    fun addEmail(@Query("email") email: String): Single<ResponseBody>

    @GET("api/v1/mnp/delivery-status")
    fun getMNPDeliveryStatus(): Single<DeliveryStatus>

    /**
     * Declared as an Observable rather than a Single; Retrofit still emits one response per
     * request and then completes.
     */
    @GET("api/v1/mnp/payment")
    fun makeMNPPayment(): Observable<MessageScreen>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException, so customerReference must
     * be set before the call despite its nullable type.
     */
    @GET("api/v1/mnp/payment/{customerReference}")
    fun getMNPPaymentStatus(@Path("customerReference") customerReference: String?): Observable<MessageScreen>

    @POST("api/v1/mnp/start-payment")
    fun getMNPPaymentWebPageURL(): Single<PaymentWebPageURL>

    @GET("api/v1/mnp/delivery/types")
    fun getMNPDeliveryTypes(): Observable<List<DeliveryType>>

    /**
     * deliveryType goes in the query string, not in the body.
     */
    @POST("api/v1/mnp/delivery/type")
    fun saveSelectedMNPDeliveryType(@Query("deliveryType")deliveryType: String): Single<MessageScreen>

    @POST("api/v1/mnp/support/esim")
    fun sendMNPIsEsimSupported(@Body body: EsimSupport): Single<MessageScreen>

    @POST("api/v1/mnp/sim-info")
    fun sendMNPSimQRHashValue(@Body body: IccidBody): Single<MessageScreen>

    @GET("api/v1/mnp/order")
    fun getMNPOrderContent(): Single<List<OrderContent>>

    @GET("api/v1/mnp/esim/certificate")
    fun getMNPEsimCertificate(): Single<EsimData>

    @POST("api/v1/mnp/contact")
    fun sendMNPUserContact(@Body body: UserContact): Single<MessageScreen>

    /**
     * The response body must decode to an integer.
     */
    @POST("api/v1/mnp/pay-from-balance")
    fun switchTogglePayFromBalanceMNP(@Body body: PayFromBalance):  Single<Int>

    @POST("api/v1/mnp/retry")
    fun retryMnpOperation(): Single<MessageScreen>

    @GET("api/v1/mnp/{account}/delivery-status")
    fun getDeliveryStatus(@Path("account") account: String): Single<OrderInfo>

    @GET("api/v1/mnp/last-ported-number")
    fun getLastPortedNumber(): Single<String>

    /**
     * The checkpoint number is fixed at 1 in the path; only the operation varies.
     */
    @GET("api/v1/checkpoint/{operation}/1")
    fun getFirstCheckPoint(
        @Path("operation") operation: String
    ): Single<MessageScreen>

    @POST("api/v1/mnp/validate/sim-number")
    fun validateMNPSim(@Body simInfo: SimInfo): Single<MessageScreen>
}
