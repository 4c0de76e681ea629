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

    override fun validateImsi(body: SimInfo): Single<MessageScreen> =
        Te.Single(api.validateImsi(getSubAccount(), body)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * Each request reads the sub-account at call time, so a change to the stored value applies
     * from the next call.
     */
    override fun startProcess(body: StartProcessCSA): Single<MessageScreen> =
        Te.Single(api.startProcess(getSubAccount(), body)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    // With skipError a failed request yields an empty Optional instead of an error.
    override fun getProcessStatus(skipError: Boolean): Single<Optional<MessageScreen>> =
        Te.Single(
            Te.g_2(api.getProcessStatus(getSubAccount())) { response: ResponseBody ->
                val screen: MessageScreen? = gson.b(MessageScreen::class.java, response.string())
                // The body is read as a raw string and parsed here rather than by the converter,
                // so a body that parses to null becomes an empty Optional instead of an error.
                if (screen != null) {
                    Single.d(Optional<MessageScreen>(screen))
                } else {
                    Single.d(Optional<MessageScreen>(null))
                }
            }
        ) { t: Throwable ->
            val exception = getError(t).exception
            // With skipError the resolved exception is dropped and the caller sees the same empty
            // Optional as for an unparsable body, so "no status" and "request failed" cannot be
            // told apart.
            if (skipError) {
                Single.d(Optional<MessageScreen>(null))
            } else {
                // Without skipError the failure reaches the caller as the exception from getError,
                // like every other request here.
                Single.c(exception)
            }
        }

    override fun cancelProcess(): Single<CancelOperation> =
        Te.Single(api.cancelProcess(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * No account is passed with the person photo; every text field may be null and only the photo
     * is required.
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
        Te.Single(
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
            )
        ) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * The account comes from the caller; the front, back and cropped photos go to the API in that
     * order, ahead of the text fields, whatever order the parameters are declared in.
     */
    override fun sendDocumentCSA(
        account: String,
        iin: RequestBody?,
        docNumber: RequestBody?,
        docPhoto: MultipartBody.Part,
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
        Te.Single(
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
            )
        ) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun sendMNPIsEsimSupported(body: CSEsimSupport): Single<MessageScreen> =
        Te.Single(api.sendMNPIsEsimSupported(getSubAccount(), body)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun sendUserContact(body: UserContact): Single<MessageScreen> =
        Te.Single(api.sendUserContact(getSubAccount(), body)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun retry(): Single<MessageScreen> =
        Te.Single(api.retry(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun makePayment(): Single<MessageScreen> =
        Te.Single(api.makePayment(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * Payment status is wrapped with Se.q_2 into Observable rather than Single, so its callers receive a
     * different stream type than the other calls; the same holds for getDeliveryTypes.
     */
    override fun getPaymentStatus(customerReference: String): Observable<MessageScreen> =
        Se.q_2(api.getPaymentStatus(getSubAccount(), customerReference)) { t: Throwable ->
            Observable.i(getError(t).exception)
        }


    override fun getPaymentWebPageURL(): Single<PaymentWebPageURL> =
        Te.Single(api.getPaymentWebPageURL(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * The server's reply to the toggle comes back as a bare Int.
     */
    override fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int> =
        Te.Single(api.switchTogglePayFromBalance(getSubAccount(), body)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun getEsimRecoveryOptions(): Single<ScreensDto> =
        Te.Single(api.getEsimRecoveryOptions(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun sendSelectedRecoveryOption(simOperationType: String): Single<ScreensDto> =
        Te.Single(api.sendSelectedRecoveryOption(getSubAccount(), simOperationType)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * Unlike its neighbours this request passes no sub-account, so the stored account choice has
     * no effect on it.
     */
    override fun getEsimRecoveryCertificate(): Single<EsimData> =
        Te.Single(api.getEsimRecoveryCertificate()) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun getNewEsimCertificate(): Single<EsimData> =
        Te.Single(api.getNewEsimCertificate(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    /**
     * The account is taken from the caller and not from getSubAccount, so the phone-number
     * fallback does not apply here.
     */
    override fun verifyFace(account: String, action: String, personPhoto: MultipartBody.Part): Single<MessageScreen> =
        Te.Single(api.verifyFace(account, action, personPhoto)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun getDeliveryTypes(): Observable<List<DeliveryType>> =
        Se.q_2(api.getDeliveryTypes(getSubAccount())) { t: Throwable ->
            Observable.i(getError(t).exception)
        }

    override fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> =
        Te.Single(api.saveSelectedDeliveryType(getSubAccount(), deliveryType)) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    override fun getOrderContent(): Single<List<OrderContent>> =
        Te.Single(api.getOrderContent(getSubAccount())) { t: Throwable ->
            Single.c(getError(t).exception)
        }

    // Falls back to the phone number when no sub-account is stored.
    private fun getSubAccount(): String {
        // A blank sub-account counts as missing: ifEmpty only swaps in the phone number when
        // subAccount is exactly "", so a stored value of spaces is sent as is.
        return preferences.subAccount.ifEmpty { preferences.phoneNumber }
    }

}
