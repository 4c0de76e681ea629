/*
 * Declares the Retrofit HTTP endpoints used to buy a new phone number: reserving and searching
 * numbers, loading categories and tariffs, identity checks with document and face photos,
 * delivery, payment, eSIM, and a separate smart SIM flow. Retrofit generates the implementation,
 * so each method is one request whose path, query, header, body or multipart parts come from its
 * annotations. Blocking-free results arrive as RxJava 2 Single, Observable or Completable, while
 * suspend methods return a Response that the caller checks for HTTP status itself. Several URLs
 * are declared twice, once in Rx form and once as suspend, so either style can call the same
 * endpoint.
 */
package my.beeline.selfservice.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import java.util.HashSet

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.auth.SmartSimAuthRequestBody
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedFor30DaysNumberItem
import my.beeline.selfservice.entity.ReservedNumberItem
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessNumberPurchase
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.ConstructorParams
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.PricePlanData
import my.beeline.selfservice.entity.number.PricePlanItem
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.entity.number.UserContact

interface NumberPurchaseAPI {

    /**
     * Reserving and cancelling take the same ReserveNumber body, so a reservation can be cancelled
     * by resending the object used to make it.
     */
    @POST("api/v1/numbers/reserve")
    fun setNumberReserved(@Body body: ReserveNumber): Single<MessageScreen>

    /**
     * Completable ignores any response body and only signals success or failure.
     */
    @POST("api/v1/numbers/reserve/cancel")
    fun cancelNumberReserve(@Body body: ReserveNumber): Completable

    /**
     * Retrofit URL-encodes deviceId before placing it in the path, because encoded is left false
     * here.
     */
    @GET("selfservice/api/v1/numbers/device/{deviceId}/reserved")
    fun getNewReservedNumbersByDeviceId(@Path("deviceId") deviceId: String): Observable<List<ReservedNumberItem>>

    @GET("selfservice/api/v1/numbers/categories")
    fun getAllNewNumberCategories(): Observable<List<NumberCategory>>

    /**
     * POST is used because the categories go in the body. As a HashSet they hold no duplicates, so
     * a category listed twice is sent once.
     */
    @POST("selfservice/api/v1/numbers/random")
    fun getNewGoldenNumbers(@Body categories: HashSet<Long>): Observable<List<GoldenNumbers>>

    @GET("api/v1/velveria")
    fun getVelveRia(): Observable<List<PricePlanItem>>

    @GET("selfservice/api/v1/velveria/catalog")
    fun getVelveRiaCatalog(): Single<TariffConstructorData>

    @GET("selfservice/api/v1/content/product")
    fun getPricePlanByCategoryId(@Query("categoryId") categoryId: String): Single<PricePlanData>

    @GET("selfservice/api/v1/offers")
    fun getNewTariffLists(): Single<List<OfferData>>

    /**
     * Same reservation body as setNumberReserved, but this version adds an action query and
     * answers with a ServerDrivenDesignDto instead of a MessageScreen.
     */
    @POST("selfservice/api/v2/numbers/reserve")
    fun setQrNumberReserved(
        @Query("action") action: String,
        @Body body: ReserveNumber,
    ): Single<ServerDrivenDesignDto>

    /**
     * Callers that omit isNotificationEnabled send the header Device-Notification: true. A false
     * value is sent as the text false, and the header is never left out.
     */
    @POST("api/v2/auth/self-service/onboarding/login")
    fun transformToken(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Query("account") account: String,
        @Query("operationType") operationType: String,
    ): Single<AuthResponseV2>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * prefix in the base URL, unlike the relative paths around it.
     */
    @POST("/api/v2/auth/document/login")
    fun loginToBuyNumber(@Body body: LoginToBuyNumber): Single<AuthResponseV2>

    /**
     * A suspend function returning Response does not throw on a non-2xx status. The caller must
     * check isSuccessful, and only network or conversion failures throw.
     */
    @POST("/api/v2/auth/document/login")
    suspend fun loginToBuyNumberV2(@Body body: LoginToBuyNumber): Response<AuthResponseV2>

    /**
     * A null personPhoto adds no part to the request. Each PartMap entry becomes its own form part
     * named by its key.
     */
    @Multipart
    @POST("telco/identification/person-photo")
    fun sendPersonPhotoBuyNumber(
        @Part personPhoto: MultipartBody.Part?,
        @PartMap map: Map<String, RequestBody>,
    ): Single<MessageScreen>

    /**
     * Parts are written in parameter order: front, back, the map entries, then the crop. Any of
     * the three photos may be null and is then left out.
     */
    @Multipart
    @POST("telco/identification/document")
    fun sendDocumentPhotoBuyNumber(
        @Part docPhoto: MultipartBody.Part?,
        @Part docPhotoBack: MultipartBody.Part?,
        @PartMap map: Map<String, RequestBody>,
        @Part cropPhoto: MultipartBody.Part?,
    ): Single<MessageScreen>

    /**
     * This URL is also declared as startProcessToBuyNumberV2. None of the number-purchase calls
     * below take a purchase id, so the purchase they act on is not chosen by these parameters.
     */
    @POST("selfservice/api/v1/number-purchase/start")
    fun startProcessToBuyNumber(@Body body: StartProcessNumberPurchase): Single<MessageScreen>

    @POST("selfservice/api/v1/number-purchase/delivery/type")
    fun saveSelectedDeliveryType(@Query("deliveryType") deliveryType: String): Single<MessageScreen>

    @POST("selfservice/api/v1/number-purchase/delivery-info")
    fun sendDeliveryInfoForNumberPurchase(@Body deliveryInfo: DeliveryFormData): Single<MessageScreen>

    @GET("selfservice/api/v1/number-purchase/delivery-status")
    fun getDeliveryStatusForNumberPurchase(): Single<DeliveryStatus>

    @GET("selfservice/api/v1/number-purchase/order")
    fun getOrderContent(): Single<List<OrderContent>>

    @GET("selfservice/api/v1/number-purchase/payment")
    fun makePayment(): Observable<MessageScreen>

    @POST("selfservice/api/v1/number-purchase/start-payment")
    fun getPaymentWebPageURL(): Single<PaymentWebPageURL>

    @POST("selfservice/api/v1/smartsim/start-payment")
    fun getSmartSimPaymentWebPageURL(@Query("id") id: String): Single<PaymentWebPageURL>

    /**
     * customerReference fills one path segment and is URL-encoded, so a value containing a slash
     * cannot add path levels.
     */
    @GET("selfservice/api/v1/number-purchase/payment/{customerReference}")
    fun getPaymentStatus(@Path("customerReference") customerReference: String): Observable<MessageScreen>

    @GET("selfservice/api/v1/smartsim/payment/{customerReference}")
    fun getSmartSimPaymentStatus(@Path("customerReference") customerReference: String): Single<ServerDrivenDesignDto>

    @GET("selfservice/api/v1/number-purchase/ordered-number")
    fun getReservedNumbers(): Observable<List<ReservedFor30DaysNumberItem>>

    @GET("selfservice/api/v1/number-purchase/last-purchased-number")
    fun getLastPurchasedNumber(): Single<String>

    @GET("selfservice/api/v1/number-purchase/esim/certificate")
    fun getEsimCertificate(): Single<EsimData>

    @POST("selfservice/api/v1/number-purchase/cancel")
    fun cancelNumberPurchase(): Single<CancelOperation>

    @POST("selfservice/api/v1/number-purchase/retry")
    fun retryNumberPurchase(): Single<MessageScreen>

    /**
     * The body comes back as raw ResponseBody, with no converter applied, so the caller reads and
     * parses the status text itself.
     */
    @GET("selfservice/api/v1/number-purchase/process-status")
    fun checkNumberPurchaseStatus(): Single<ResponseBody>

    @POST("selfservice/api/v1/number-purchase/support/esim")
    fun sendIsEsimSupported(@Body body: EsimSupport): Single<MessageScreen>

    @POST("selfservice/api/v1/number-purchase/contact")
    fun sendUserContact(@Body body: UserContact): Single<MessageScreen>

    /**
     * The email travels as a URL query parameter, not in a request body.
     */
    @POST("selfservice/api/v1/number-purchase/email")
    fun addEmail(@Query("email") email: String): Single<ResponseBody>

    @POST("selfservice/api/v1/number-purchase/sim-info")
    fun sendSimQRHashValue(@Body body: IccidBody): Single<MessageScreen>

    /**
     * The converter must turn the response into a bare integer, so an object response fails the
     * Single.
     */
    @POST("selfservice/api/v1/number-purchase/pay-from-balance")
    fun switchTogglePayFromBalance(@Body body: PayFromBalance): Single<Int>

    @POST("selfservice/api/v1/number-purchase/validate/sim-number")
    fun validateSimForNumberPurchase(@Body simInfo: SimInfo): Single<MessageScreen>

    /**
     * docValue fills a path segment before verify-face, so the URL differs for each document
     * value.
     */
    @Multipart
    @POST("selfservice/api/v1/number-purchase/{docValue}/verify-face")
    fun verifyFaceToBuyNumber(
        @Path("docValue") docValue: String,
        @Part personPhoto: MultipartBody.Part?,
    ): Single<MessageScreen>

    @POST("selfservice/api/v1/velveria/constructor/item")
    fun postNewConstructorParams(@Body body: ConstructorParams): Single<DefaultPriceplanItem>

    /**
     * Callers that omit the flag send newVersion=true.
     */
    @GET("selfservice/api/v1/smartsim/status")
    fun smartSimStatus(@Query("newVersion") newVersion: Boolean = true): Single<ServerDrivenDesignDto>

    @POST("selfservice/api/v1/smartsim/start")
    fun smartSimProcessStart(@Body data: GovDataRequest): Single<ServerDrivenDesignDto>

    @Multipart
    @POST("selfservice/identification/document")
    fun sendSmartSimDocumentPhotoBuyNumber(
        @Part docPhoto: MultipartBody.Part?,
        @Part docPhotoBack: MultipartBody.Part?,
        @PartMap map: Map<String, RequestBody>,
    ): Single<MessageScreen>

    @Multipart
    @POST("selfservice/identification/person-photo")
    fun sendSmartSimPersonPhotoBuyNumber(
        @Part personPhoto: MultipartBody.Part?,
        @PartMap map: Map<String, RequestBody>,
    ): Single<MessageScreen>

    /**
     * Plain query parameters can be combined with multipart parts. Only personPhoto and the map
     * entries go into the multipart body.
     */
    @Multipart
    @POST("selfservice/identification/simplify")
    fun sendFacePhoto(
        @Query("country") country: String,
        @Query("subscriber") subscriber: String,
        @Query("action") action: String,
        @Part personPhoto: MultipartBody.Part?,
        @PartMap map: Map<String, RequestBody>
    ): Single<ServerDrivenDesignDto>

    @GET("selfservice/api/v2/qrcode")
    fun alternativeQR(@Query("hash") hash: String): Single<ServerDrivenDesignDto>

    @GET("selfservice/api/v1/smartsim/identification")
    fun messageScreenSdd(): Single<ServerDrivenDesignDto>

    @POST("selfservice/api/v1/number-purchase/start")
    suspend fun startProcessToBuyNumberV2(@Body body: StartProcessNumberPurchase): Response<MessageScreen>

    @GET("selfservice/api/v1/number-purchase/process-status")
    suspend fun checkNumberPurchaseStatusV2(): Response<ResponseBody>

    @GET("selfservice/api/v1/page/next")
    fun pageType(@Query("pageType") pageType: String): Single<Map<String, String>>

    /**
     * Because encoded is true, endPoint is inserted unescaped directly after v1 and must bring its
     * own leading slash, for example "/x" gives selfservice/api/v1/x. A null docNumber leaves that
     * query parameter out.
     */
    @GET("selfservice/api/v1{endPoint}")
    fun getDataByIIN(
        @Path(value = "endPoint", encoded = true) endPoint: String,
        @Query("iin") iin: String,
        @Query("docNumber") docNumber: String?,
        @Query("simplify") simplify: Boolean
    ): Single<IdData>

    @GET("selfservice/api/v1/number-purchase/delivery/types")
    fun getDeliveryTypes(): Observable<List<DeliveryType>>

    /**
     * Same unescaped endPoint pattern as getDataByIIN, under an auth prefix instead, so endPoint
     * should start with a slash.
     */
    @POST("mb-auth-api/api/auth{endPoint}")
    fun startSmartSimSession(
        @Path(value = "endPoint", encoded = true) endPoint: String,
        @Body body: SmartSimAuthRequestBody,
    ): Single<AuthResponseV2>

    /**
     * The step number is fixed at 1 in the path, so this only ever fetches the first checkpoint of
     * the given operation.
     */
    @GET("api/v1/checkpoint/{operation}/1")
    fun getFirstCheckPoint(@Path("operation") operation: String): Single<MessageScreen>

    /**
     * CharSequence ctn is sent through toString. A call with only ctn and categories picks this
     * Observable overload, because Kotlin prefers the candidate that needs no default values.
     */
    @POST("api/v1/numbers/available")
    fun searchGoldenNumbersByCtn(
        @Query("ctn") ctn: CharSequence,
        @Body categories: HashSet<Long>,
    ): Observable<List<GoldenNumbers>>

    /**
     * A null amount or page leaves that query parameter out. Pass either one by name to reach this
     * Single overload instead of the one above.
     */
    @POST("api/v1/numbers/available")
    fun searchGoldenNumbersByCtn(
        @Query("amount") amount: Int? = null,
        @Query("ctn") ctn: CharSequence,
        @Query("page") page: Int? = null,
        @Body categories: HashSet<Long>,
    ): Single<List<GoldenNumbers>>
}
