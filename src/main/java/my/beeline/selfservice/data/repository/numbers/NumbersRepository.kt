/*
 * Declares the data operations behind buying a new number: number search and reservation, identity
 * data and photo upload, delivery, eSIM, payment, tariff selection and a separate smart SIM path.
 * Three async styles sit side by side: RxJava Single, Observable and Completable for most calls,
 * and suspend functions returning Resource for the V2 variants. Replies are mostly MessageScreen
 * or ServerDrivenDesignDto screen descriptions. The interface holds no state and fixes no order of
 * calls.
 */
package my.beeline.selfservice.data.repository.numbers

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

import retrofit2.http.Body

import java.util.HashSet

import okhttp3.RequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.auth.SmartSimAuthRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.GovDataRequest
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.Optional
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

interface NumbersRepository {
    fun getFirstCheckPoint(operation: String): Single<MessageScreen>

    /**
     * The caller supplies the endpoint, and docNumber is nullable, so a lookup can be requested
     * with the IIN alone.
     */
    fun getDataByIIN(
        endPoint: String,
        iin: String,
        docNumber: String?
    ): Single<IdData>

    fun getLastPurchasedNumber(): Single<String>

    fun cancelNumberPurchase(): Single<CancelOperation>

    /**
     * Because amount and page default to null and the other overload takes exactly (ctn,
     * categoriesId), a call passing neither reaches the Observable overload, since Kotlin prefers
     * the candidate that needs no default values. For example, searchForNumberByCtn(ctn,
     * categoriesId = ids) goes there; pass amount or page to reach this Single version.
     */
    fun searchForNumberByCtn(
        ctn: CharSequence,
        amount: Int? = null,
        page: Int? = null,
        categoriesId: HashSet<Long>
    ): Single<List<GoldenNumbers>>

    /**
     * Overload without paging that returns Observable. Kotlin tells the two overloads apart
     * by their parameter lists, not by the return type.
     */
    fun searchForNumberByCtn(
        ctn: CharSequence,
        categoriesId: HashSet<Long>
    ): Observable<List<GoldenNumbers>>

    /**
     * Text fields travel as a name-to-RequestBody map instead of separate parameters; besides
     * front and back images this variant accepts a cropPhoto part, which
     * sendSmartSimDocumentPhotoBuyNumber does not.
     */
    fun sendDocumentPhotoBuyNumber(
        map: Map<String, RequestBody>,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?,
        cropPhoto: MultipartBody.Part?
    ): Single<MessageScreen>

    fun sendPersonPhotoBuyNumber(
        map: Map<String, RequestBody>,
        personPhoto: MultipartBody.Part?
    ): Single<MessageScreen>

    /**
     * Takes an action string and returns a server-driven screen, whereas setSelectedNumberReserved
     * takes only the ReserveNumber and returns the sealed ReservedSelectedNumbers.
     */
    fun setNewSelectedNumberReserved(
        action: String,
        reserveNumber: ReserveNumber
    ): Single<ServerDrivenDesignDto>

    fun startProcessToBuyNumber(body: StartProcessNumberPurchase): Single<MessageScreen>

    /**
     * Optional lets the Single report a missing screen, since an RxJava 2 Single cannot emit null.
     */
    fun checkNumberPurchaseStatus(): Single<Optional<MessageScreen>>


    // additional functions to buy number
    fun sendFacePhoto(
        action: String,
        subscriber: String,
        country: String,
        govDataRequest: Map<String, @JvmSuppressWildcards RequestBody>,
        facePhoto: MultipartBody.Part?
    ): Single<ServerDrivenDesignDto>

    fun retryNumberPurchase(): Single<MessageScreen>
    fun getDeliveryStatusForNumberPurchase(): Single<DeliveryStatus>
    fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen>
    fun getDeliveryTypes(): Observable<List<DeliveryType>>
    fun sendDeliveryInfoForNumberPurchase(deliveryInfo: DeliveryFormData): Single<MessageScreen>

    fun transformToken(account: String): Single<AuthResponseV2>

    fun loginToBuyNumber(body: LoginToBuyNumber): Single<AuthResponseV2>

    /**
     * Returns a bare Int rather than a screen, the same shape as switchTogglePayFromBalanceMNP in
     * the porting repository.
     */
    fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int>
    fun validateSimForNumberPurchase(simInfo: SimInfo): Single<MessageScreen>

    fun sendSimQRHashValue(iccid: IccidBody): Single<MessageScreen>

    fun getEsimCertificate(): Single<EsimData>

    fun getOrderContent(): Single<List<OrderContent>>

    /**
     * Observable, so the status may arrive as several MessageScreen emissions before completion;
     * makePayment below has the same shape.
     */
    fun getPaymentStatus(customerReference: String): Observable<MessageScreen>

    fun getPaymentWebPageURL(): Single<PaymentWebPageURL>

    fun makePayment(): Observable<MessageScreen>

    fun sendIsEsimSupported(@Body body: EsimSupport): Single<MessageScreen>

    fun addEmail(email: String): Single<ResponseBody>

    fun verifyFaceToBuyNumber(docValue: String, personPhoto: MultipartBody.Part?): Single<MessageScreen>

    fun sendUserContact(body: UserContact): Single<MessageScreen>

    fun getVelveRia(): Observable<List<PricePlanItem>>

    fun getPricePlanByCategoryId(categoryId: String): Single<PricePlanData>

    fun getCategories(): Observable<List<NumberCategory>>

    fun getGoldenNumbers(categoriesId: HashSet<Long>): Observable<List<GoldenNumbers>>

    fun getReservedNumbers(): Observable<List<ReservedFor30DaysNumberItem>>

    fun getReservedNumbersByDeviceId(deviceId: String): Observable<List<ReservedNumberItem>>

    /**
     * The V2 suspend variants mirror loginToBuyNumber, startProcessToBuyNumber and
     * checkNumberPurchaseStatus but hand back the result wrapped in Resource. They must therefore
     * be called from a coroutine and do not compose with the Rx chains above.
     */
    suspend fun loginToBuyNumberV2(body: LoginToBuyNumber): Resource<AuthResponseV2>

    suspend fun startProcessToBuyNumberV2(body: StartProcessNumberPurchase): Resource<MessageScreen>

    suspend fun checkNumberPurchaseStatusV2(): Resource<Optional<MessageScreen>>

    fun smartSimStart(data: GovDataRequest): Single<ServerDrivenDesignDto>

    fun getVelveRiaCatalog(): Single<TariffConstructorData>

    fun postConstructorParams(body: ConstructorParams): Single<DefaultPriceplanItem>

    /**
     * Like getDataByIIN, the target endpoint is chosen by the caller and passed in as a string.
     */
    fun startSmartSimSession(endPoint: String, body: SmartSimAuthRequestBody): Single<AuthResponseV2>

    fun messageScreenSdd(): Single<ServerDrivenDesignDto>

    fun smartSimStatus(): Single<ServerDrivenDesignDto>

    fun getSmartSimPaymentStatus(customerReference: String): Single<ServerDrivenDesignDto>

    fun getSmartSimPaymentWebPageURL(id: String): Single<PaymentWebPageURL>
    /**
     * The result is the sealed ReservedSelectedNumbers, so a when over it is exhaustive with its
     * single SelectedNumbersReserved case and must gain a branch if another subtype is added.
     */
    fun setSelectedNumberReserved(reserveNumber: ReserveNumber): Single<ReservedSelectedNumbers>
    /**
     * Smart SIM counterpart of sendDocumentPhotoBuyNumber, taking the same map and front/back
     * parts but no crop photo.
     */
    fun sendSmartSimDocumentPhotoBuyNumber(
        map: Map<String, RequestBody>,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?
    ): Single<MessageScreen>

    fun sendSmartSimPersonPhotoBuyNumber(
        map: Map<String, RequestBody>,
        personPhoto: MultipartBody.Part?
    ): Single<MessageScreen>
    /**
     * Completable carries no value, so callers only learn whether the cancel succeeded or failed.
     */
    fun cancelNumberReserve(reserveNumber: ReserveNumber): Completable

    fun getTariffList(): Single<List<OfferData>>

    /**
     * Returns an untyped string-to-string map rather than a model class, so callers read values by
     * key.
     */
    fun pageType(pageType: String): Single<Map<String, String>>

    fun alternativeQR(hash: String): Single<ServerDrivenDesignDto>
}
