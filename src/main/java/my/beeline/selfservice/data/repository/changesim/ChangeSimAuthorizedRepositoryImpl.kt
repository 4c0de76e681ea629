/*
 * Wraps the SIM-change calls of ChangeSimAuthorizedAPI so that each repository method returns the
 * API's Single or Observable with failures passed through getError, inherited from
 * BaseRepositoryImpl. Most calls send the account from getSubAccount, which reads the shared
 * Preferences at the moment a method is invoked. verifyFace and sendDocumentCSA take the account
 * as an argument, and sendPersonPhoto and getEsimRecoveryCertificate send none. getProcessStatus
 * alone parses a raw body with the inherited gson into an Optional and can turn a failure into an
 * empty result. The class holds no state besides the api, preferences and gson, and it imposes no
 * order on its calls.
 */
package my.beeline.selfservice.data.repository.changesim

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.ChangeSimAuthorizedAPI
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
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody
import com.google.gson.Gson

// Every request replaces a failure with the exception resolved by getError.
class ChangeSimAuthorizedRepositoryImpl(private val api: ChangeSimAuthorizedAPI, private val preferences: Preferences, gson: Gson) :
    BaseRepositoryImpl(gson), ChangeSimAuthorizedRepository {

    /**
     * getSubAccount runs when this method is called, not on subscription, so resubscribing to the
     * returned Single reuses the account read at that time.
     */
    override fun validateImsi(body: SimInfo): Single<MessageScreen> =
        api.validateImsi(getSubAccount(), body).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    override fun startProcess(body: StartProcessCSA): Single<MessageScreen> =
        api.startProcess(getSubAccount(), body).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    // With skipError a failed request yields an empty Optional instead of an error.
    override fun getProcessStatus(skipError: Boolean): Single<Optional<MessageScreen>> =
        api.getProcessStatus(getSubAccount()).flatMap { response: ResponseBody ->
                val screen: MessageScreen? = gson.fromJson(response.string(), MessageScreen::class.java)
                // fromJson yields null when the body holds no JSON value, for example an empty
                // body, so a successful call can still produce an empty Optional.
                if (screen != null) {
                    Single.just(Optional<MessageScreen>(screen))
                } else {
                    Single.just(Optional<MessageScreen>(null))
                }
            }.onErrorResumeNext { t: Throwable ->
            val exception = getError<Nothing>(t).exception
            // Failures from the request, from reading the body and from Gson parsing inside
            // flatMap all arrive here, so skipError also hides a malformed body.
            if (skipError) {
                Single.just(Optional<MessageScreen>(null))
            } else {
                // The exception from getError is computed on both branches but only used here.
                Single.error(exception)
            }
        }

    /**
     * Same account and error handling as validateImsi, returning a CancelOperation instead of a
     * screen.
     */
    override fun cancelProcess(): Single<CancelOperation> =
        api.cancelProcess(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * The fields are forwarded in the same order they are received, and no account argument is
     * sent with this upload.
     */
    override fun sendPersonPhoto(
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
    ): Single<MessageScreen> =
        api.sendPersonPhoto(
                iin,
                personPhoto,
                country,
                docNumber,
                docType,
                gender,
                issueDate,
                expirationDate,
                issuer,
                birthDate,
                firstName,
                lastName,
                middleName,
                action
            ).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * The API takes its arguments in a different order. cropPhoto goes right after docPhotoBack,
     * and docNumber goes after country. Any change to either signature must keep this mapping,
     * because several arguments share a type and a swap would still compile.
     */
    override fun sendDocumentCSA(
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
    ): Single<MessageScreen> =
        api.sendDocumentPhoto(
                account,
                iin,
                docPhoto,
                docPhotoBack,
                cropPhoto,
                country,
                docNumber,
                docType,
                gender,
                issueDate,
                expirationDate,
                issuer,
                birthDate,
                firstName,
                lastName,
                middleName
            ).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Sends the eSIM-support answer for the current account and returns the next screen.
     */
    override fun sendMNPIsEsimSupported(body: CSEsimSupport): Single<MessageScreen> =
        api.sendMNPIsEsimSupported(getSubAccount(), body).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    override fun sendUserContact(body: UserContact): Single<MessageScreen> =
        api.sendUserContact(getSubAccount(), body).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Sends nothing but the account, so whatever is retried is determined by the API.
     */
    override fun retry(): Single<MessageScreen> =
        api.retry(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Like retry, only the account is sent, and the result is the next screen.
     */
    override fun makePayment(): Single<MessageScreen> =
        api.makePayment(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Payment status is an Observable rather than a Single, so its callers receive a
     * different stream type than the other calls; the same holds for getDeliveryTypes.
     */
    override fun getPaymentStatus(customerReference: String): Observable<MessageScreen> =
        api.getPaymentStatus(getSubAccount(), customerReference).onErrorResumeNext { t: Throwable ->
            Observable.error(getError<Nothing>(t).exception)
        }


    /**
     * Returns the PaymentWebPageURL for the current account, with the same error mapping.
     */
    override fun getPaymentWebPageURL(): Single<PaymentWebPageURL> =
        api.getPaymentWebPageURL(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * The Int is passed through from the API unchanged. This class gives no meaning to the value.
     */
    override fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int> =
        api.switchTogglePayFromBalance(getSubAccount(), body).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    override fun getEsimRecoveryOptions(): Single<ScreensDto> =
        api.getEsimRecoveryOptions(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * simOperationType is forwarded as given, with no check against the options returned by
     * getEsimRecoveryOptions.
     */
    override fun sendSelectedRecoveryOption(simOperationType: String): Single<ScreensDto> =
        api.sendSelectedRecoveryOption(getSubAccount(), simOperationType).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Unlike getNewEsimCertificate, this call passes no account to the API.
     */
    override fun getEsimRecoveryCertificate(): Single<EsimData> =
        api.getEsimRecoveryCertificate().onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    override fun getNewEsimCertificate(): Single<EsimData> =
        api.getNewEsimCertificate(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Uses the account passed in, not getSubAccount, so the caller decides which account the face
     * check applies to.
     */
    override fun verifyFace(account: String, action: String, personPhoto: MultipartBody.Part): Single<MessageScreen> =
        api.verifyFace(account, action, personPhoto).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * The error mapping is delegated to mapDeliveryTypesError, and the result is the same as the
     * inline lambdas used elsewhere.
     */
    override fun getDeliveryTypes(): Observable<List<DeliveryType>> =
        api.getDeliveryTypes(getSubAccount()).onErrorResumeNext { t: Throwable -> mapDeliveryTypesError(t) }

    /** The delivery-types error mapping: the error becomes the repository's mapped exception. */
    fun mapDeliveryTypesError(t: Throwable): Observable<List<DeliveryType>> =
        Observable.error(getError<Nothing>(t).exception)

    /**
     * deliveryType is sent as a plain string, and it is not checked against the list from
     * getDeliveryTypes.
     */
    override fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> =
        api.saveSelectedDeliveryType(getSubAccount(), deliveryType).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    /**
     * Returns the order contents for the current account, and failures go through getError.
     */
    override fun getOrderContent(): Single<List<OrderContent>> =
        api.getOrderContent(getSubAccount()).onErrorResumeNext { t: Throwable ->
            Single.error(getError<Nothing>(t).exception)
        }

    // Falls back to the phone number when no sub-account is stored.
    private fun getSubAccount(): String {
        // ifEmpty replaces only a zero-length string, so a subAccount of spaces is still sent as
        // is. When subAccount is "", the stored phoneNumber is used as the account instead.
        return preferences.subAccount.ifEmpty { preferences.phoneNumber }
    }

}
