/*
 * Declares the authorized SIM-replacement operations as RxJava streams. They cover identity checks
 * by face and document photos sent as multipart parts, SIM and eSIM checks, starting, retrying and
 * cancelling the process, delivery and contact choices, and payment with its status. Most calls
 * return a Single<MessageScreen> that describes the next screen to show. Delivery types and
 * payment status come back as Observables instead. The interface fixes no call order, so any
 * process state kept between calls belongs to the implementation.
 */
package my.beeline.selfservice.data.repository.changesim

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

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
    fun verifyFace(
        account: String,
        action: String,
        personPhoto: MultipartBody.Part
    ): Single<MessageScreen>

    /**
     * Only the photo part is non-null here, and every identity field is an optional RequestBody.
     */
    fun sendPersonPhoto(
        iin: RequestBody?,
        personPhoto: MultipartBody.Part,
        country: RequestBody?,
        docNumber: RequestBody?,
        docType: RequestBody?,
        gender: RequestBody?,
        issueDate: RequestBody?,
        expirationDate: RequestBody?,
        issuer: RequestBody?,
        birthDate: RequestBody?,
        firstName: RequestBody?,
        lastName: RequestBody?,
        middleName: RequestBody?,
        action: RequestBody?
    ): Single<MessageScreen>


    fun validateImsi(body: SimInfo): Single<MessageScreen>

    fun sendMNPIsEsimSupported(body: CSEsimSupport): Single<MessageScreen>

    fun startProcess(body: StartProcessCSA): Single<MessageScreen>

    fun getOrderContent(): Single<List<OrderContent>>

    fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen>


    fun getDeliveryTypes(): Observable<List<DeliveryType>>

    fun sendUserContact(body: UserContact): Single<MessageScreen>

    /**
     * Returns an Optional so that a status can be absent without raising an error, and skipError
     * is handed to the implementation unchanged.
     */
    fun getProcessStatus(skipError: Boolean): Single<Optional<MessageScreen>>

    fun cancelProcess(): Single<CancelOperation>

    fun retry(): Single<MessageScreen>

    fun getNewEsimCertificate(): Single<EsimData>

    fun getEsimRecoveryCertificate(): Single<EsimData>

    fun getEsimRecoveryOptions(): Single<ScreensDto>

    fun sendSelectedRecoveryOption(simOperationType: String): Single<ScreensDto>

    fun getPaymentStatus(customerReference: String): Observable<MessageScreen>

    /**
     * Unlike sendPersonPhoto, the account is a plain String, and the front, back and cropped
     * document photos are all nullable parts.
     */
    fun sendDocumentCSA(
        account: String,
        iin: RequestBody?,
        docNumber: RequestBody?,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?,
        country: RequestBody?,
        docType: RequestBody?,
        gender: RequestBody?,
        issueDate: RequestBody?,
        expirationDate: RequestBody?,
        issuer: RequestBody?,
        birthDate: RequestBody?,
        firstName: RequestBody?,
        lastName: RequestBody?,
        middleName: RequestBody?,
        cropPhoto: MultipartBody.Part?
    ): Single<MessageScreen>

    fun getPaymentWebPageURL(): Single<PaymentWebPageURL>

    fun makePayment(): Single<MessageScreen>

    /**
     * Emits an Int rather than a screen after the pay-from-balance toggle is changed.
     */
    fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int>
}
