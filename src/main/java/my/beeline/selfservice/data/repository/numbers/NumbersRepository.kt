package my.beeline.selfservice.data.repository.numbers

import reactive.Completion
import reactive.DocDataSingle
import reactive.MnpPaymentRequest

import api.Body

import java.util.HashSet

import http.LifestylePartnerActionsKt
import http.IdentificationRequests
import http.ResponseBody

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

/**
 * Repository contract for buying a new number, including the smart SIM variant. Callback-free
 * members return deferred reactive sources, and suspend members return Resource.
 */
interface NumbersRepository {
    fun getFirstCheckPoint(operation: String): DocDataSingle<MessageScreen>

    /**
     * endPoint is passed by the caller, so the same lookup can target different services for the
     * same IIN and document number.
     */
    fun getDataByIIN(
        endPoint: String,
        iin: String,
        docNumber: String
    ): DocDataSingle<IdData>

    fun getLastPurchasedNumber(): DocDataSingle<String>

    fun cancelNumberPurchase(): DocDataSingle<CancelOperation>

    /**
     * amount and page default to null, which leaves paging to the server. categoriesId narrows the
     * search to those number categories, and it is required.
     */
    fun searchForNumberByCtn(
        ctn: CharSequence,
        amount: Int? = null,
        page: Int? = null,
        categoriesId: HashSet<Long>
    ): DocDataSingle<MutableList<GoldenNumbers>>

    /**
     * Overload without paging that returns MnpPaymentRequest. Kotlin tells the two overloads apart
     * by their parameter lists, not by the return type.
     */
    fun searchForNumberByCtn(
        ctn: CharSequence,
        categoriesId: HashSet<Long>
    ): MnpPaymentRequest<List<GoldenNumbers>>

    /**
     * Identity fields arrive as a map of request parts keyed by field name, not as fixed
     * parameters. cropPhoto is a third, optional image next to the two document sides.
     */
    fun sendDocumentPhotoBuyNumber(
        map: Map<String, LifestylePartnerActionsKt>,
        docPhoto: IdentificationRequests.IdentificationRequest2?,
        docPhotoBack: IdentificationRequests.IdentificationRequest2?,
        cropPhoto: IdentificationRequests.IdentificationRequest2?
    ): DocDataSingle<MessageScreen>

    fun sendPersonPhotoBuyNumber(
        map: Map<String, LifestylePartnerActionsKt>,
        personPhoto: IdentificationRequests.IdentificationRequest2?
    ): DocDataSingle<MessageScreen>

    /**
     * action tells the server which reservation step to run. The reply is a server-driven design
     * screen, not a MessageScreen.
     */
    fun setNewSelectedNumberReserved(
        action: String,
        reserveNumber: ReserveNumber
    ): DocDataSingle<ServerDrivenDesignDto>

    fun startProcessToBuyNumber(body: StartProcessNumberPurchase): DocDataSingle<MessageScreen>

    fun checkNumberPurchaseStatus(): DocDataSingle<Optional<MessageScreen>>


    // additional functions to buy number
    fun sendFacePhoto(
        action: String,
        subscriber: String,
        country: String,
        govDataRequest: MutableMap<String, LifestylePartnerActionsKt>,
        facePhoto: IdentificationRequests.IdentificationRequest2?
    ): DocDataSingle<ServerDrivenDesignDto>

    fun retryNumberPurchase(): DocDataSingle<MessageScreen>
    fun getDeliveryStatusForNumberPurchase(): DocDataSingle<DeliveryStatus>
    fun saveSelectedDeliveryType(deliveryType: String): DocDataSingle<MessageScreen>
    fun getDeliveryTypes(): MnpPaymentRequest<List<DeliveryType>>
    fun sendDeliveryInfoForNumberPurchase(deliveryInfo: DeliveryFormData): DocDataSingle<MessageScreen>

    fun transformToken(account: String): DocDataSingle<AuthResponseV2>

    fun loginToBuyNumber(body: LoginToBuyNumber): DocDataSingle<AuthResponseV2>

    fun switchTogglePayFromBalance(body: PayFromBalance): DocDataSingle<Int>
    fun validateSimForNumberPurchase(simInfo: SimInfo): DocDataSingle<MessageScreen>

    /**
     * A null screen is a valid successful result.
     */
    fun sendSimQRHashValue(iccid: IccidBody): DocDataSingle<MessageScreen?>

    fun getEsimCertificate(): DocDataSingle<EsimData>

    fun getOrderContent(): DocDataSingle<List<OrderContent>>

    fun getPaymentStatus(customerReference: String): MnpPaymentRequest<MessageScreen>

    fun getPaymentWebPageURL(): DocDataSingle<PaymentWebPageURL>

    fun makePayment(): MnpPaymentRequest<MessageScreen>

    fun sendIsEsimSupported(@Body body: EsimSupport): DocDataSingle<MessageScreen>

    fun addEmail(email: String): DocDataSingle<ResponseBody>

    fun verifyFaceToBuyNumber(docValue: String, personPhoto: IdentificationRequests.IdentificationRequest2?): DocDataSingle<MessageScreen>

    fun sendUserContact(body: UserContact): DocDataSingle<MessageScreen>

    fun getVelveRia(): MnpPaymentRequest<List<PricePlanItem>>

    fun getPricePlanByCategoryId(categoryId: String): DocDataSingle<PricePlanData>

    fun getCategories(): MnpPaymentRequest<List<NumberCategory>>

    fun getGoldenNumbers(categoriesId: HashSet<Long>): MnpPaymentRequest<List<GoldenNumbers>>

    fun getReservedNumbers(): MnpPaymentRequest<List<ReservedFor30DaysNumberItem>>

    fun getReservedNumbersByDeviceId(deviceId: String): MnpPaymentRequest<List<ReservedNumberItem>>

    /**
     * The suspend members mirror loginToBuyNumber, startProcessToBuyNumber and
     * checkNumberPurchaseStatus for coroutine callers. Errors come back inside Resource instead of
     * through a reactive error signal.
     */
    suspend fun loginToBuyNumberV2(body: LoginToBuyNumber): Resource<AuthResponseV2>

    suspend fun startProcessToBuyNumberV2(body: StartProcessNumberPurchase): Resource<MessageScreen>

    suspend fun checkNumberPurchaseStatusV2(): Resource<Optional<MessageScreen>>

    fun smartSimStart(data: GovDataRequest): DocDataSingle<ServerDrivenDesignDto>

    fun getVelveRiaCatalog(): DocDataSingle<TariffConstructorData>

    fun postConstructorParams(body: ConstructorParams): DocDataSingle<DefaultPriceplanItem>

    /**
     * endPoint is chosen by the caller, as in getDataByIIN.
     */
    fun startSmartSimSession(endPoint: String, body: SmartSimAuthRequestBody): DocDataSingle<AuthResponseV2>

    fun messageScreenSdd(): DocDataSingle<ServerDrivenDesignDto>

    fun smartSimStatus(): DocDataSingle<ServerDrivenDesignDto>

    fun getSmartSimPaymentStatus(customerReference: String): DocDataSingle<ServerDrivenDesignDto>

    /**
     * Unlike getPaymentWebPageURL, this needs an explicit id.
     */
    fun getSmartSimPaymentWebPageURL(id: String): DocDataSingle<PaymentWebPageURL>
    /**
     * The result is nullable, and the sealed type lets callers match on the outcome with a when
     * expression.
     */
    fun setSelectedNumberReserved(reserveNumber: ReserveNumber): DocDataSingle<ReservedSelectedNumbers?>
    fun sendSmartSimDocumentPhotoBuyNumber(
        map: Map<String, LifestylePartnerActionsKt>,
        docPhoto: IdentificationRequests.IdentificationRequest2?,
        docPhotoBack: IdentificationRequests.IdentificationRequest2?
    ): DocDataSingle<MessageScreen>

    fun sendSmartSimPersonPhotoBuyNumber(
        map: Map<String, LifestylePartnerActionsKt>,
        personPhoto: IdentificationRequests.IdentificationRequest2?
    ): DocDataSingle<MessageScreen>
    /**
     * Completion carries no value, so callers only learn whether the cancel succeeded or failed.
     */
    fun cancelNumberReserve(reserveNumber: ReserveNumber): Completion

    fun getTariffList(): DocDataSingle<List<OfferData>>

    /**
     * Returns raw string pairs rather than a typed model, so callers look up keys by name.
     */
    fun pageType(pageType: String): DocDataSingle<Map<String, String>>

    fun alternativeQR(hash: String): DocDataSingle<ServerDrivenDesignDto>
}
