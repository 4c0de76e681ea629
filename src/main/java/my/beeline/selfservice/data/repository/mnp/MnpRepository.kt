/*
 * Declares the data operations behind a number-porting flow. These cover availability and status
 * checks, document and person photo upload, delivery choice, SIM and eSIM steps, order content and
 * payment. Every operation returns an RxJava Single or Observable, so results and errors reach
 * callers through the stream rather than as return values or thrown exceptions. Most steps answer
 * with a MessageScreen. The interface itself holds no state and imposes no order of calls.
 */
package my.beeline.selfservice.data.repository.mnp

import io.reactivex.Single
import io.reactivex.Observable

import retrofit2.http.Body

import okhttp3.RequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody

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

interface MnpRepository {
    fun checkIsMnpAvailable(account: String): Single<MessageScreen>

    fun getFirstCheckPoint(operation: String): Single<MessageScreen>

    fun addEmail(email: String): Single<ResponseBody>
    fun getLastPortedNumber(): Single<String>
    fun cancelMNP(): Single<CancelOperation>
    /**
     * Wrapping the screen in Optional lets the Single report that there is no screen, since an
     * RxJava 2 Single cannot emit null.
     */
    fun getMnpStatus(skipError: Boolean): Single<Optional<MessageScreen>>
    fun transformToken(account: String): Single<AuthResponseV2>
    fun getDocData(account: String): Single<IdData>
    /**
     * Every text field is a nullable RequestBody rather than a String, so callers wrap each value
     * as a request body first; the front and back document images travel as separate multipart
     * parts.
     */
    fun sendDocumentPhotoMNP(
        iin: RequestBody?, docNumber: RequestBody?,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?,
        country: RequestBody?,
        docType: RequestBody?, gender: RequestBody?,
        issueDate: RequestBody?, expirationDate: RequestBody?,
        issuer: RequestBody?, birthDate: RequestBody?,
        firstName: RequestBody?, lastName: RequestBody?,
        middleName: RequestBody?
    ): Single<MessageScreen>

    /**
     * Shares most fields with sendDocumentPhotoMNP but in a different order: here docNumber comes
     * after personPhoto and country, while there it is second. Positional calls therefore cannot
     * be copied between the two, and named arguments avoid mix-ups. It also adds an action field.
     */
    fun sendPersonPhotoMNP(
        iin: RequestBody?, personPhoto: MultipartBody.Part?,
        country: RequestBody?, docNumber: RequestBody?,
        docType: RequestBody?, gender: RequestBody?,
        issueDate: RequestBody?, expirationDate: RequestBody?,
        issuer: RequestBody?, birthDate: RequestBody?,
        firstName: RequestBody?, lastName: RequestBody?,
        middleName: RequestBody?, action: RequestBody?
    ): Single<MessageScreen>

    fun retryMnpOperation(): Single<MessageScreen>
    fun getMNPDeliveryStatusForNumberPurchase(): Single<DeliveryStatus>
    fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen>
    /**
     * Returns Observable rather than Single, so callers must consume it with that
     * type's operators.
     */
    fun getDeliveryTypes(): Observable<List<DeliveryType>>
    fun sendMNPDeliveryInfo(deliveryInfo: DeliveryFormData): Single<MessageScreen>
    fun confirmUserDataAndStartMNP(body: StartProcessMNP): Single<MessageScreen>
    fun deliveryStatus(account: String): Single<OrderInfo>
    fun switchTogglePayFromBalanceMNP(@Body body: PayFromBalance): Single<Int>
    fun sendMNPSimQRHashValue(body: IccidBody): Single<MessageScreen>
    fun getMNPEsimCertificate(): Single<EsimData>
    fun getMNPOrderContent(): Single<List<OrderContent>>
    /**
     * Unlike most methods here this returns an Observable, which may emit several MessageScreen
     * values before completing, so subscribers should handle each emission rather than expect
     * exactly one.
     */
    fun getMNPPaymentStatus(customerReference: String): Observable<MessageScreen>
    fun getMNPPaymentWebPageURL(): Single<PaymentWebPageURL>
    fun makeMNPPayment(): Observable<MessageScreen>

    fun validateMNPSimForNumberPurchase(simInfo: SimInfo): Single<MessageScreen>

    fun sendMNPIsEsimSupported(body: EsimSupport): Single<MessageScreen>

    fun sendMNPUserContact(body: UserContact): Single<MessageScreen>
}
