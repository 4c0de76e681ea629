/*
 * Declares the Retrofit HTTP endpoints for the self-service flows: login, OTP, account
 * verification, SIM replacement and delivery, and identity document and face checks. Each path is
 * resolved against the Retrofit base URL, and each `{account}` or `{number}` placeholder is filled
 * from the matching `@Path` argument. Every call returns an RxJava `Single` or `Completable`, and
 * Retrofit's adapter sends the request when that value is subscribed to. Responses are converted
 * into the entity types, or left as a raw `ResponseBody` where no type is declared.
 */
package my.beeline.selfservice.data

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import java.util.ArrayList
import java.util.HashMap

import my.beeline.hub.data.models.CheckExistsResponse
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.AuthRequestBody
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.DocumentScanResult
import my.beeline.selfservice.entity.NonBeelineAuthRequestBody
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.changesim.DeliveryPrice
import my.beeline.selfservice.entity.changesim.DeliverySimOrder
import my.beeline.selfservice.entity.otp.OTPRequest
import my.beeline.selfservice.entity.otp.OTPResponse
import my.beeline.selfservice.entity.otp.OTPVerify
import my.beeline.selfservice.entity.verification.DeviceAndDateBody
import my.beeline.selfservice.entity.verification.NumberVerification
import my.beeline.selfservice.entity.verification.VerificationResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface API {

    /**
     * The body object is serialized by the Retrofit converter, and both login variants parse their
     * reply into the same `AuthResponseV2` shape.
     */
    @POST("api/v2/auth/alternative/login")
    fun authLogin(@Body body: AuthRequestBody): Single<AuthResponseV2>

    @POST("api/v2/auth/non-beeline/login")
    fun authNonBeelineLogin(@Body body: NonBeelineAuthRequestBody): Single<AuthResponseV2>

    @POST("telco/verification/{account}/device-and-activation-period")
    fun checkDeviceAndDate(
        @Path("account") account: String,
        @Body verificationBody: DeviceAndDateBody
    ): Single<VerificationResponse>

    @POST("telco/verification/{account}/out-calls")
    fun checkNumbers(
        @Path("account") account: String,
        @Body verificationBody: NumberVerification
    ): Single<VerificationResponse>

    /**
     * A `Completable` reports only success or error, so any response body is discarded. The
     * parameter is named number but fills the `{account}` segment.
     */
    @POST("telco/otp/{account}/request")
    fun requestOtp(@Path("account") number: String, @Body otpRequest: OTPRequest): Completable

    /**
     * No body is sent, and the reply stays an unparsed `ResponseBody`, so the caller has to read
     * and close it.
     */
    @POST("api/v2/auth/non-beeline/{account}/otp/send")
    fun requestNonBeelineOtp(@Path("account") account: String): Single<ResponseBody>

    @POST("telco/otp/{account}/verify")
    fun verifytOtp(@Path("account") number: String, @Body otpVerify: OTPVerify): Single<OTPResponse>

    /**
     * The map is serialized as one flat object of string keys and string values, so every field
     * value must already be text.
     */
    @POST("telco/sim/{account}/replace")
    fun replaceSim(
        @Path("account") account: String,
        @Body data: HashMap<String, String>
    ): Single<MessageScreen>

    @GET("telco/delivery/reasons")
    fun getReasons(): Single<ArrayList<Dictionary>>

    @GET("telco/delivery/{account}/sim/available")
    fun checkChangeSimAvailable(@Path("account") number: String): Single<BooleanSuccess>

    @GET("telco/identification/{account}")
    fun checkIdentified(@Path("account") account: String): Single<BooleanSuccess>

    /**
     * This path sits directly under `auth/` without the `api/v2` prefix used by the login calls.
     */
    @GET("auth/{account}/checkexists")
    fun checkExists(@Path("account")  account: String): Single<CheckExistsResponse>

    /**
     * A null query value is left out; an empty string is still sent as an empty parameter.
     */
    @GET("telco/identification/{number}/available/check")
    fun verifyDoc(
        @Path("number") number: String,
        @Query("iinFromScanner") iinFromScanner: String?,
        @Query("docNumberFromScanner") docNumberFromScanner: String?,
        @Query("docType") docType: String?,
        @Query("country") country: String?
    ): Single<DocumentScanResult>

    /**
     * `personPhoto` is a prebuilt part that carries its own form name. `action` and
     * `transactionId` are named text parts, and any null part is left out of the form.
     */
    @Multipart
    @POST("telco/identification/{account}/verify-face")
    fun verifyFace(
        @Path("account") account: String, @Part personPhoto: MultipartBody.Part?,
        @Part("action") action: RequestBody?, @Part("transactionId") transactionId: RequestBody?
    ): Single<MessageScreen>

    /**
     * Unlike `verifyFace`, `action` travels in the query string rather than the form, and the raw
     * `ResponseBody` reply is left for the caller to parse.
     */
    @Multipart
    @POST("selfservice/verification/{account}/verify-face")
    fun verifyFaceV2(
        @Path("account") account: String,
        @Query("action") action: String?,
        @Part personPhoto: MultipartBody.Part?
    ): Single<ResponseBody>

    /**
     * A null part is left out of the form.
     */
    @Multipart
    @POST("telco/identification/{number}")
    fun identify(
        @Path("number") number: String,
        @Part("iin") iin: RequestBody?,
        @Part("docNumber") docNumber: RequestBody?,
        @Part personPhoto: MultipartBody.Part?, @Part docPhoto: MultipartBody.Part?,
        @Part docPhotoBack: MultipartBody.Part?, @Part("country") country: RequestBody?,
        @Part("docType") docType: RequestBody?, @Part("gender") gender: RequestBody?,
        @Part("issueDate") issueDate: RequestBody?, @Part("expirationDate") expirationDate: RequestBody?,
        @Part("issuer") issuer: RequestBody?, @Part("birthDate") birthDate: RequestBody?,
        @Part("firstName") firstName: RequestBody?, @Part("lastName") lastName: RequestBody?,
        @Part("middleName") middleName: RequestBody?, @Part("action") action: RequestBody?,
        @Part("transactionId") transactionId: RequestBody?
    ): Single<MessageScreen>

    /**
     * The lookups through `getTimePeriods` take no arguments and return the same data for every
     * account.
     */
    @GET("telco/delivery/price")
    fun getDeliveryPrice(): Single<DeliveryPrice>

    @GET("telco/delivery/regions")
    fun getDeliveryRegions(): Single<ArrayList<Dictionary>>

    @GET("telco/verification/activation-periods")
    fun getTimePeriods(): Single<ArrayList<Dictionary>>

    /**
     * Both `account` and `orderId` are substituted into the path, so an order is always fetched in
     * the scope of one account.
     */
    @GET("selfservice/sim-replace/v2/{account}/delivery/{orderId}")
    fun getOrderInfo(
        @Path("account") account: String,
        @Path("orderId") orderId: String
    ): Single<OrderInfo>

    @POST("telco/delivery/{account}/sim")
    fun createDeliverySimOrder(
        @Path("account") number: String,
        @Body order: DeliverySimOrder
    ): Single<MessageScreen>

    /**
     * This uses the same path as `createDeliverySimOrder`: `GET` reads the account's order and
     * `POST` creates it. The reply is returned unparsed.
     */
    @GET("telco/delivery/{account}/sim")
    fun getReplaceSimOrder(@Path("account") number: String): Single<ResponseBody>

}
