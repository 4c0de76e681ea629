/*
 * Wraps the MNPAPI endpoints for the number-porting flow as RxJava Single or Observable streams.
 * Most methods pass the API stream through unchanged except on failure, where the error is
 * replaced by the exception that the inherited getError derives from it. There is no mutable state
 * between calls; each method reads only the injected api, the notification service used by
 * transformToken, and the Gson used to parse the raw status body. getMnpStatus alone reshapes the
 * payload, and deliveryStatus alone fixes the threads, so scheduling for every other call is left
 * to the subscriber.
 */
package my.beeline.selfservice.data.repository.mnp

import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.network.SessionExpiredException
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.MNPAPI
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Repository for the MNP flow over MNPAPI. Nearly every call maps a failure through
 * getError<Nothing>(t).exception, so subscribers receive that exception instead of the raw network error.
 */
class MnpRepositoryImpl(
    private val api: MNPAPI,
    private val notificationSystemService: NotificationSystemService,
    gson: Gson
) : BaseRepositoryImpl(gson), MnpRepository {
    /**
     * Unlike the other methods, the API stream is returned as is, so a failure reaches the
     * subscriber as the raw throwable rather than as the exception mapped through getError.
     */
    override fun addEmail(email: String): Single<ResponseBody> {
        return api.addEmail(email)
    }

    override fun cancelMNP(): Single<CancelOperation> {
        return api.cancelMNP().onErrorResumeNext { t -> Single.error(getError<Nothing>(t).exception) }
    }

    override fun checkIsMnpAvailable(number: String): Single<MessageScreen> {
        return api.checkIsMnpAvailable(number)
        .onErrorResumeNext { Single.error(getError<Nothing>(it).exception) }
    }

    override fun confirmUserDataAndStartMNP(body: StartProcessMNP): Single<MessageScreen> {
        return api.confirmUserDataAndStartMNP(body)
            .onErrorResumeNext { Single.error(getError<Nothing>(it).exception) }
    }

    /**
     * This is the only method that pins threading. The request is subscribed on the IO scheduler,
     * and the result or mapped error is delivered on the Android main thread, so a subscriber's
     * callbacks can touch views directly.
     */
    override fun deliveryStatus(account: String): Single<OrderInfo> {
        return api.getDeliveryStatus(account)
            .onErrorResumeNext { t -> Single.error(getError<Nothing>(t).exception) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The API returns an Observable here, so the replacement error must be built with
     * Observable.error rather than Single.error to keep the stream type.
     */
    override fun getDeliveryTypes(): Observable<List<DeliveryType>> {
        return api.getMNPDeliveryTypes()
        .onErrorResumeNext { t: Throwable -> Observable.error(getError<Nothing>(t).exception) }
    }

    override fun getDocData(account: String): Single<IdData> {
        return api.getDocData(account)
            .onErrorResumeNext { t -> Single.error(getError<Nothing>(t).exception) }
    }

    /**
     * The multi-line lambdas below do the same thing as the one-line form above: the incoming
     * throwable is swapped for getError's exception and nothing else changes.
     */
    override fun getFirstCheckPoint(operation: String): Single<MessageScreen> {
        return api.getFirstCheckPoint(operation)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    override fun getLastPortedNumber(): Single<String> {
        return api.getLastPortedNumber()
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    override fun getMNPDeliveryStatusForNumberPurchase(): Single<DeliveryStatus> {
        return api.getMNPDeliveryStatus()
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    override fun getMNPEsimCertificate(): Single<EsimData> {
        return api.getMNPEsimCertificate()
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    override fun getMNPOrderContent(): Single<List<OrderContent>> {
        return api.getMNPOrderContent()
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * The explicit MessageScreen type argument on Observable.error makes the error stream match
     * the declared Observable<MessageScreen> return type.
     */
    override fun getMNPPaymentStatus(customerReference: String): Observable<MessageScreen> {
        return api.getMNPPaymentStatus(customerReference)
            .onErrorResumeNext { t: Throwable -> Observable.error<MessageScreen>(getError<Nothing>(t).exception) }
    }

    override fun getMNPPaymentWebPageURL(): Single<PaymentWebPageURL> {
        return api.getMNPPaymentWebPageURL()
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * The API yields a raw ResponseBody rather than a typed model, so the body is parsed here with
     * Gson before being wrapped in Optional.
     */
    override fun getMnpStatus(skipError: Boolean): Single<Optional<MessageScreen>> {
        // response.string() reads the whole body. Because parsing happens inside flatMap, a
        // malformed body turns into an error that onErrorResumeNext below handles like a network
        // failure.
        return api.getMnpStatus()
            .flatMap { response ->
                val screen = gson.fromJson(response.string(), MessageScreen::class.java)
                // Gson can return null instead of throwing. RxJava 2 rejects a null passed to
                // Single.just, so the null case becomes an empty Optional rather than a null
                // emission.
                if (screen != null) {
                    Single.just(Optional(screen))
                } else {
                    Single.just(Optional<MessageScreen>(null))
                }
            }
            .onErrorResumeNext {
                // Worked cases: with skipError false and a SessionExpiredException, the result is
                // Optional(null); with skipError false and any other exception, the stream fails
                // with that exception; with skipError true, the result is always Optional(null),
                // including after a JSON parse error.
                val exception = getError<Nothing>(it).exception
                // Expired sessions and skipped errors yield an empty status instead of failing
                if (!skipError && exception !is SessionExpiredException) {
                    Single.error(exception)
                } else {
                    Single.just(Optional<MessageScreen>(null))
                }
            }
    }

    /**
     * Like getMNPPaymentStatus, this returns an Observable, so a subscriber must handle every
     * MessageScreen the API stream emits, not just a single one.
     */
    override fun makeMNPPayment(): Observable<MessageScreen> {
        return api.makeMNPPayment()
            .onErrorResumeNext { t: Throwable -> Observable.error<MessageScreen>(getError<Nothing>(t).exception) }
    }

    /**
     * Only a failure is changed; a successful retry passes through unaltered.
     */
    override fun retryMnpOperation(): Single<MessageScreen> {
        return api.retryMnpOperation()
            .onErrorResumeNext {
                Single.error(
                    getError<Nothing>(it).exception
                )
            }
    }

    /**
     * The delivery type is forwarded as a plain String, so no check against getDeliveryTypes
     * happens in this method.
     */
    override fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> {
        return api.saveSelectedMNPDeliveryType(deliveryType)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * Every part is nullable and passed along as received; this method neither validates nor drops
     * any of them.
     */
    override fun sendDocumentPhotoMNP(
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
        middleName: RequestBody?): Single<MessageScreen> {
        // Named arguments tie each part to the parameter of the same name. Many of these
        // parameters share the RequestBody type, so positional passing could swap fields without
        // any compile error.
        return api.sendDocumentPhotoMNP(
            iin = iin,
            docNumber = docNumber,
            docPhoto = docPhoto,
            docPhotoBack = docPhotoBack,
            country = country,
            docType = docType,
            gender = gender,
            issueDate = issueDate,
            expirationDate = expirationDate,
            issuer = issuer,
            birthDate = birthDate,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
        )
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * The DeliveryFormData object is forwarded unchanged, and any failure arrives as the mapped
     * exception.
     */
    override fun sendMNPDeliveryInfo(deliveryInfo: DeliveryFormData): Single<MessageScreen> {
        return api.sendMNPDeliveryInfo(deliveryInfo)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    override fun sendMNPIsEsimSupported(body: EsimSupport): Single<MessageScreen> {
        return api.sendMNPIsEsimSupported(body)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * The IccidBody is sent as given, with no hashing or transformation in this method.
     */
    override fun sendMNPSimQRHashValue(iccid: IccidBody): Single<MessageScreen> {
        return api.sendMNPSimQRHashValue(iccid)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    override fun sendMNPUserContact(body: UserContact): Single<MessageScreen> {
        return api.sendMNPUserContact(body)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * This follows the same pattern as sendDocumentPhotoMNP but takes one personPhoto part and an
     * extra action field. docNumber sits in a different position in this parameter list, and the
     * named arguments absorb that difference.
     */
    override fun sendPersonPhotoMNP(
        iin: RequestBody?,
        personPhoto: MultipartBody.Part?,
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
        action: RequestBody?): Single<MessageScreen> {
        return api.sendPersonPhotoMNP(
            iin = iin,
            personPhoto = personPhoto,
            country = country,
            docNumber = docNumber,
            docType = docType,
            gender = gender,
            issueDate = issueDate,
            expirationDate = expirationDate,
            issuer = issuer,
            birthDate = birthDate,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            action = action,
        )
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * Emits the Int returned by the API for the pay-from-balance toggle, and maps any failure the
     * same way as the other calls.
     */
    override fun switchTogglePayFromBalanceMNP(body: PayFromBalance): Single<Int> {
        return api.switchTogglePayFromBalanceMNP(body)
            .onErrorResumeNext {
                Single.error(
                    getError<Nothing>(it).exception
                )
            }
    }

    /**
     * notificationSystemService.isEnabled() is evaluated when transformToken is called, not when
     * the Single is subscribed, so a re-subscription reuses that earlier flag. It is sent together
     * with the fixed operation name "MNP".
     */
    override fun transformToken(account: String): Single<AuthResponseV2> {
        return api
                .transformToken(notificationSystemService.isEnabled(), account, "MNP")
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }

    /**
     * Forwards to the API's validateMNPSim with the SimInfo unchanged; the longer method name adds
     * no extra step.
     */
    override fun validateMNPSimForNumberPurchase(simInfo: SimInfo): Single<MessageScreen> {
        return api.validateMNPSim(simInfo)
            .onErrorResumeNext { t: Throwable ->
                Single.error(
                    getError<Nothing>(t).exception
                )
            }
    }
}
