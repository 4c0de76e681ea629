package my.beeline.selfservice.data.repository.mnp

import reactive.DocDataSingle
import reactive.MnpPaymentRequest

import api.Body

import http.LifestylePartnerActionsKt
import http.IdentificationRequests
import http.ResponseBody

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessMNP
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.UserContact

/**
 * Repository contract for the number porting (MNP) flow. Each method returns a deferred reactive
 * source, so nothing is sent until a caller subscribes to it.
 */
interface MnpRepository {
    fun checkIsMnpAvailable(account: String): DocDataSingle<MessageScreen>

    fun getFirstCheckPoint(operation: String): DocDataSingle<MessageScreen>

    fun addEmail(email: String): DocDataSingle<ResponseBody>
    fun getLastPortedNumber(): DocDataSingle<String>
    fun cancelMNP(): DocDataSingle<CancelOperation>
    /**
     * With skipError the caller asks for errors to be suppressed. Optional lets the result carry
     * "no screen" as a value instead of failing the stream.
     */
    fun getMnpStatus(skipError: Boolean): DocDataSingle<Optional<MessageScreen>>
    fun transformToken(account: String): DocDataSingle<AuthResponseV2>
    fun getDocData(account: String): DocDataSingle<IdData>
    /**
     * Identity fields go as separate request parts. The photos are nullable, so one or both sides
     * of the document may be left out.
     */
    fun sendDocumentPhotoMNP(
        iin: LifestylePartnerActionsKt, docNumber: LifestylePartnerActionsKt,
        docPhoto: IdentificationRequests.IdentificationRequest2?,
        docPhotoBack: IdentificationRequests.IdentificationRequest2?,
        country: LifestylePartnerActionsKt,
        docType: LifestylePartnerActionsKt, gender: LifestylePartnerActionsKt,
        issueDate: LifestylePartnerActionsKt, expirationDate: LifestylePartnerActionsKt,
        issuer: LifestylePartnerActionsKt, birthDate: LifestylePartnerActionsKt,
        firstName: LifestylePartnerActionsKt, lastName: LifestylePartnerActionsKt,
        middleName: LifestylePartnerActionsKt
    ): DocDataSingle<MessageScreen>

    /**
     * Same identity fields as the document upload, plus a face photo and an action part that
     * selects the step for the server.
     */
    fun sendPersonPhotoMNP(
        iin: LifestylePartnerActionsKt, personPhoto: IdentificationRequests.IdentificationRequest2?,
        country: LifestylePartnerActionsKt, docNumber: LifestylePartnerActionsKt,
        docType: LifestylePartnerActionsKt, gender: LifestylePartnerActionsKt,
        issueDate: LifestylePartnerActionsKt, expirationDate: LifestylePartnerActionsKt,
        issuer: LifestylePartnerActionsKt, birthDate: LifestylePartnerActionsKt,
        firstName: LifestylePartnerActionsKt, lastName: LifestylePartnerActionsKt,
        middleName: LifestylePartnerActionsKt, action: LifestylePartnerActionsKt
    ): DocDataSingle<MessageScreen>

    fun retryMnpOperation(): DocDataSingle<MessageScreen>
    fun getMNPDeliveryStatusForNumberPurchase(): DocDataSingle<DeliveryStatus>
    fun saveSelectedDeliveryType(deliveryType: String): DocDataSingle<MessageScreen>
    /**
     * Returns MnpPaymentRequest rather than DocDataSingle, so callers must consume it with that
     * type's operators.
     */
    fun getDeliveryTypes(): MnpPaymentRequest<List<DeliveryType>>
    fun sendMNPDeliveryInfo(deliveryInfo: DeliveryFormData): DocDataSingle<MessageScreen>
    fun confirmUserDataAndStartMNP(body: StartProcessMNP): DocDataSingle<MessageScreen>
    fun deliveryStatus(account: String): DocDataSingle<OrderInfo>
    /**
     * The result is an Int rather than a screen, so callers read the new toggle state from the
     * number itself.
     */
    fun switchTogglePayFromBalanceMNP(@Body body: PayFromBalance): DocDataSingle<Int>
    /**
     * The screen type is nullable, so a successful call may still yield no screen.
     */
    fun sendMNPSimQRHashValue(body: IccidBody): DocDataSingle<MessageScreen?>
    fun getMNPEsimCertificate(): DocDataSingle<EsimData>
    fun getMNPOrderContent(): DocDataSingle<List<OrderContent>>
    /**
     * customerReference identifies the payment whose status is polled. It is presumably the
     * reference returned when the payment was made.
     */
    fun getMNPPaymentStatus(customerReference: String): MnpPaymentRequest<MessageScreen>
    fun getMNPPaymentWebPageURL(): DocDataSingle<PaymentWebPageURL>
    fun makeMNPPayment(): MnpPaymentRequest<MessageScreen>

    fun validateMNPSimForNumberPurchase(simInfo: SimInfo): DocDataSingle<MessageScreen>

    fun sendMNPIsEsimSupported(body: EsimSupport): DocDataSingle<MessageScreen>

    fun sendMNPUserContact(body: UserContact): DocDataSingle<MessageScreen>
}
