package my.beeline.selfservice.data.repository.changesim

import reactive.IObservable
import reactive.ISingle

import http.Multipart
import http.PartContent

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.number.UserContact

/***
 * Интерфейс для операций по замене сим карт с авторизацией
 */

interface ChangeSimAuthorizedRepository {
    /**
     * Sends a face photo for the given account and action; the result is the next screen to show.
     */
    fun verifyFace(
        account: String,
        action: String,
        personPhoto: Multipart.IdentificationRequest
    ): ISingle<MessageScreen>

    /**
     * Sends a person photo together with every document field as multipart parts; unlike
     * sendDocumentCSA, all parts are required here.
     */
    fun sendPersonPhoto(
        iin: PartContent,
        personPhoto: Multipart.IdentificationRequest,
        country: PartContent,
        docNumber: PartContent,
        docType: PartContent,
        gender: PartContent,
        issueDate: PartContent,
        expirationDate: PartContent,
        issuer: PartContent,
        birthDate: PartContent,
        firstName: PartContent,
        lastName: PartContent,
        middleName: PartContent,
        action: PartContent
    ): ISingle<MessageScreen>


    fun validateImsi(body: SimInfo): ISingle<MessageScreen>

    fun sendMNPIsEsimSupported(body: CSEsimSupport): ISingle<MessageScreen>

    fun startProcess(body: StartProcessCSA): ISingle<MessageScreen>

    fun getOrderContent(): ISingle<List<OrderContent>>

    fun saveSelectedDeliveryType(deliveryType: String): ISingle<MessageScreen>


    fun getDeliveryTypes(): IObservable<List<DeliveryType>>

    fun sendUserContact(body: UserContact): ISingle<MessageScreen>

    /**
     * skipError is passed through to the implementation; an empty Optional means no status screen
     * was returned.
     */
    fun getProcessStatus(skipError: Boolean): ISingle<Optional<MessageScreen>>

    fun cancelProcess(): ISingle<CancelOperation>

    fun retry(): ISingle<MessageScreen>

    fun getNewEsimCertificate(): ISingle<EsimData>

    fun getEsimRecoveryCertificate(): ISingle<EsimData>

    fun getEsimRecoveryOptions(): ISingle<ScreensDto>

    fun sendSelectedRecoveryOption(simOperationType: String): ISingle<ScreensDto>

    /**
     * Returns an observable rather than a single, so it can emit more than one payment status
     * screen for the reference.
     */
    fun getPaymentStatus(customerReference: String): IObservable<MessageScreen>

    /**
     * Document upload for the authorized flow; every part is nullable, so callers may send only
     * the fields and photos they have.
     */
    fun sendDocumentCSA(
        account: String,
        iin: PartContent?,
        docNumber: PartContent?,
        docPhoto: Multipart.IdentificationRequest?,
        docPhotoBack: Multipart.IdentificationRequest?,
        country: PartContent?,
        docType: PartContent?,
        gender: PartContent?,
        issueDate: PartContent?,
        expirationDate: PartContent?,
        issuer: PartContent?,
        birthDate: PartContent?,
        firstName: PartContent?,
        lastName: PartContent?,
        middleName: PartContent?,
        cropPhoto: Multipart.IdentificationRequest?
    ): ISingle<MessageScreen>

    fun getPaymentWebPageURL(): ISingle<PaymentWebPageURL>

    fun makePayment(): ISingle<MessageScreen>

    /**
     * Switches paying from balance on or off; the result is an Int rather than a screen.
     */
    fun switchTogglePayFromBalance(body: PayFromBalance): ISingle<Int>
}
