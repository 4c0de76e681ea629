/*
 * Declares the Retrofit HTTP calls for a SIM replacement flow, mostly under
 * selfservice/sim-replace/v2/{subaccount}, plus eSIM certificate and identification photo uploads.
 * Retrofit generates the implementation and puts each @Path value into the URL. Every call returns
 * an RxJava2 Single or Observable, so no request is sent until something subscribes. Most steps
 * answer with a MessageScreen, while a few return a raw body, a number or a specific entity.
 */
package my.beeline.selfservice.data

import io.reactivex.Observable
import io.reactivex.Single
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.number.UserContact
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChangeSimAuthorizedAPI {
    /**
     * StartProcessCSA is serialized as the JSON request body by the converter Retrofit is
     * configured with.
     */
    @POST("selfservice/sim-replace/v2/{subaccount}/start")
    fun startProcess(
        @Path("subaccount") subAccount: String,
        @Body body: StartProcessCSA
    ): Single<MessageScreen>
    @GET("selfservice/sim-replace/v2/{subaccount}/order")
    fun getOrderContent(
        @Path("subaccount") subAccount: String
    ): Single<List<OrderContent>>

    /**
     * This is one of two Observable calls; a Retrofit Observable of this kind emits one response
     * and then completes.
     */
    @GET("selfservice/sim-replace/v2/{subaccount}/delivery/types")
    fun getDeliveryTypes(
        @Path("subaccount") subAccount: String
    ): Observable<List<DeliveryType>>

    /**
     * deliveryType travels as a query string on a POST, so the request carries no body.
     */
    @POST("selfservice/sim-replace/v2/{subaccount}/delivery/type")
    fun saveSelectedDeliveryType(
        @Path("subaccount") subAccount: String,
        @Query("deliveryType") deliveryType: String
    ): Single<MessageScreen>

    /**
     * A POST with no body; the PaymentWebPageURL reply is what getPaymentStatus is later queried
     * against through customerReference.
     */
    @POST("selfservice/sim-replace/v2/{subaccount}/start-payment")
    fun getPaymentWebPageURL(
        @Path("subaccount") subAccount: String
    ): Single<PaymentWebPageURL>

    /**
     * Both path segments are filled in, so customerReference must be the value the payment step
     * produced for this subaccount.
     */
    @GET("selfservice/sim-replace/v2/{subaccount}/payment/{customerReference}")
    fun getPaymentStatus(
        @Path("subaccount") subAccount: String,
        @Path("customerReference") customerReference: String
    ): Observable<MessageScreen>

    /**
     * The reply is parsed as a bare integer rather than an object.
     */
    @POST("selfservice/sim-replace/v2/{subaccount}/pay-from-balance")
    fun switchTogglePayFromBalance(
        @Path("subaccount") subAccount: String,
        @Body body: PayFromBalance
    ): Single<Int>

    @POST("selfservice/sim-replace/v2/{subaccount}/cancel")
    fun cancelProcess(
        @Path("subaccount") subAccount: String
    ): Single<CancelOperation>

    /**
     * The option string chosen from these screens is sent back through sendSelectedRecoveryOption
     * as a query parameter.
     */
    @GET("selfservice/sim-replace/v2/{subaccount}/esim-operation-types")
    fun getEsimRecoveryOptions(
        @Path("subaccount") subAccount: String
    ): Single<ScreensDto>

    /**
     * The only sim-replace-area call with no path parameter, so the server must identify the line
     * some other way.
     */
    @GET("selfservice/esim/certificate")
    fun getEsimRecoveryCertificate(
    ): Single<EsimData>

    @POST("selfservice/sim-replace/v2/{subaccount}/esim-operation-type")
    fun sendSelectedRecoveryOption(
        @Path("subaccount") subAccount: String,
        @Query("esimOperationType") esimOperationType: String
    ): Single<ScreensDto>

    @POST("selfservice/sim-replace/v2/{subaccount}/contact")
    fun sendUserContact(
        @Path("subaccount") subAccount: String,
        @Body body: UserContact
    ): Single<MessageScreen>

    @GET("selfservice/sim-replace/v2/{subaccount}/esim/certificate")
    fun getNewEsimCertificate(
        @Path("subaccount") subAccount: String
    ): Single<EsimData>

    @POST("selfservice/sim-replace/v2/{subaccount}/validate/sim-number")
    fun validateImsi(
        @Path("subaccount") subAccount: String,
        @Body body: SimInfo
    ): Single<MessageScreen>

    @POST("selfservice/sim-replace/v2/{subaccount}/retry")
    fun retry(
        @Path("subaccount") subAccount: String
    ): Single<MessageScreen>

    @POST("selfservice/sim-replace/v2/{subaccount}/support/esim")
    fun sendMNPIsEsimSupported(
        @Path("subaccount") subAccount: String,
        @Body body: CSEsimSupport
    ): Single<MessageScreen>

    /**
     * ResponseBody leaves the reply unparsed, and the caller must read and close it.
     */
    @GET("selfservice/sim-replace/v2/{subaccount}/process-status")
    fun getProcessStatus(
        @Path("subaccount") subAccount: String
    ): Single<ResponseBody>

    /**
     * Named parts are sent as form fields, and the unnamed personPhoto must be a
     * MultipartBody.Part carrying its own headers; Retrofit leaves out any part whose argument is
     * null.
     */
    @Multipart
    @POST("selfservice/identification/person-photo")
    fun sendPersonPhoto(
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
        @Part("action") action: RequestBody?,
    ): Single<MessageScreen>

    /**
     * Here action goes in the query string, whereas sendPersonPhoto sends it as a multipart field.
     */
    @Multipart
    @POST("selfservice/identification/{account}/verify-face")
    fun verifyFace(
        @Path("account") account: String,
        @Query("action") action: String,
        @Part personPhoto: MultipartBody.Part?
    ): Single<MessageScreen>

    /**
     * Three unnamed file parts can be sent together, and any of them may be null and so omitted.
     */
    @Multipart
    @POST("selfservice/identification/{account}/document")
    fun sendDocumentPhoto(
        @Path("account") account: String,
        @Part("iin") iin: RequestBody?,
        @Part docPhoto: MultipartBody.Part?,
        @Part docPhotoBack: MultipartBody.Part?,
        @Part cropPhoto: MultipartBody.Part?,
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
        @Part("middleName") middleName: RequestBody?
    ): Single<MessageScreen>

    /**
     * Declared as a GET even though its name describes an action, so repeating the call is not
     * prevented here.
     */
    @GET("selfservice/sim-replace/v2/{subaccount}/payment")
    fun makePayment(
        @Path("subaccount") subAccount: String
    ): Single<MessageScreen>

}
