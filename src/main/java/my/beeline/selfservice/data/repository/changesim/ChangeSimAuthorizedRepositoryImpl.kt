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
import Fe.i_2
import Fe.m_2
import vF.C_2
import vF.E_2
import vF.v_2
import com.google.gson.Gson

// Every request replaces a failure with the exception resolved by getError.
class ChangeSimAuthorizedRepositoryImpl(private val api: ChangeSimAuthorizedAPI, private val preferences: Preferences, gson: Gson) :
    BaseRepositoryImpl(gson), ChangeSimAuthorizedRepository {

    override fun validateImsi(body: SimInfo): m_2<MessageScreen> =
        Te.m_2(api.validateImsi(getSubAccount(), body)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    /**
     * Each request reads the sub-account at call time, so a change to the stored value applies
     * from the next call.
     */
    override fun startProcess(body: StartProcessCSA): m_2<MessageScreen> =
        Te.m_2(api.startProcess(getSubAccount(), body)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    // With skipError a failed request yields an empty Optional instead of an error.
    override fun getProcessStatus(skipError: Boolean): m_2<Optional<MessageScreen>> =
        Te.m_2(
            Te.g_2(api.getProcessStatus(getSubAccount())) { response: E_2 ->
                val screen: MessageScreen? = gson.b(MessageScreen::class.java, response.string())
                // The body is read as a raw string and parsed here rather than by the converter,
                // so a body that parses to null becomes an empty Optional instead of an error.
                if (screen != null) {
                    m_2.d(Optional<MessageScreen>(screen))
                } else {
                    m_2.d(Optional<MessageScreen>(null))
                }
            }
        ) { t: Throwable ->
            val exception = getError(t).exception
            // With skipError the resolved exception is dropped and the caller sees the same empty
            // Optional as for an unparsable body, so "no status" and "request failed" cannot be
            // told apart.
            if (skipError) {
                m_2.d(Optional<MessageScreen>(null))
            } else {
                // Without skipError the failure reaches the caller as the exception from getError,
                // like every other request here.
                m_2.c(exception)
            }
        }

    override fun cancelProcess(): m_2<CancelOperation> =
        Te.m_2(api.cancelProcess(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    /**
     * No account is passed with the person photo; every text field may be null and only the photo
     * is required.
     */
    override fun sendPersonPhoto(
        iin: C_2?,
        personPhoto: v_2.c_2,
        country: C_2?,
        docNumber: C_2?,
        docType: C_2?,
        gender: C_2?,
        issueDate: C_2?,
        expirationDate: C_2?,
        issuer: C_2?,
        birthDate: C_2?,
        firstName: C_2?,
        lastName: C_2?,
        middleName: C_2?,
        action: C_2?
    ): m_2<MessageScreen> =
        Te.m_2(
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
            m_2.c(getError(t).exception)
        }

    /**
     * The account comes from the caller; the front, back and cropped photos go to the API in that
     * order, ahead of the text fields, whatever order the parameters are declared in.
     */
    override fun sendDocumentCSA(
        account: String,
        iin: C_2?,
        docNumber: C_2?,
        docPhoto: v_2.c_2,
        docPhotoBack: v_2.c_2?,
        country: C_2?,
        docType: C_2?,
        gender: C_2?,
        issueDate: C_2?,
        expirationDate: C_2?,
        issuer: C_2?,
        birthDate: C_2?,
        firstName: C_2?,
        lastName: C_2?,
        middleName: C_2?,
        cropPhoto: v_2.c_2?
    ): m_2<MessageScreen> =
        Te.m_2(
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
            m_2.c(getError(t).exception)
        }

    override fun sendMNPIsEsimSupported(body: CSEsimSupport): m_2<MessageScreen> =
        Te.m_2(api.sendMNPIsEsimSupported(getSubAccount(), body)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun sendUserContact(body: UserContact): m_2<MessageScreen> =
        Te.m_2(api.sendUserContact(getSubAccount(), body)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun retry(): m_2<MessageScreen> =
        Te.m_2(api.retry(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun makePayment(): m_2<MessageScreen> =
        Te.m_2(api.makePayment(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    /**
     * Payment status is wrapped with Se.q_2 into i_2 rather than m_2, so its callers receive a
     * different stream type than the other calls; the same holds for getDeliveryTypes.
     */
    override fun getPaymentStatus(customerReference: String): i_2<MessageScreen> =
        Se.q_2(api.getPaymentStatus(getSubAccount(), customerReference)) { t: Throwable ->
            i_2.i(getError(t).exception)
        }


    override fun getPaymentWebPageURL(): m_2<PaymentWebPageURL> =
        Te.m_2(api.getPaymentWebPageURL(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    /**
     * The server's reply to the toggle comes back as a bare Int.
     */
    override fun switchTogglePayFromBalance(body: PayFromBalance): m_2<Int> =
        Te.m_2(api.switchTogglePayFromBalance(getSubAccount(), body)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun getEsimRecoveryOptions(): m_2<ScreensDto> =
        Te.m_2(api.getEsimRecoveryOptions(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun sendSelectedRecoveryOption(simOperationType: String): m_2<ScreensDto> =
        Te.m_2(api.sendSelectedRecoveryOption(getSubAccount(), simOperationType)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    /**
     * Unlike its neighbours this request passes no sub-account, so the stored account choice has
     * no effect on it.
     */
    override fun getEsimRecoveryCertificate(): m_2<EsimData> =
        Te.m_2(api.getEsimRecoveryCertificate()) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun getNewEsimCertificate(): m_2<EsimData> =
        Te.m_2(api.getNewEsimCertificate(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    /**
     * The account is taken from the caller and not from getSubAccount, so the phone-number
     * fallback does not apply here.
     */
    override fun verifyFace(account: String, action: String, personPhoto: v_2.c_2): m_2<MessageScreen> =
        Te.m_2(api.verifyFace(account, action, personPhoto)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun getDeliveryTypes(): i_2<List<DeliveryType>> =
        Se.q_2(api.getDeliveryTypes(getSubAccount())) { t: Throwable ->
            i_2.i(getError(t).exception)
        }

    override fun saveSelectedDeliveryType(deliveryType: String): m_2<MessageScreen> =
        Te.m_2(api.saveSelectedDeliveryType(getSubAccount(), deliveryType)) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    override fun getOrderContent(): m_2<List<OrderContent>> =
        Te.m_2(api.getOrderContent(getSubAccount())) { t: Throwable ->
            m_2.c(getError(t).exception)
        }

    // Falls back to the phone number when no sub-account is stored.
    private fun getSubAccount(): String {
        // A blank sub-account counts as missing: ifEmpty only swaps in the phone number when
        // subAccount is exactly "", so a stored value of spaces is sent as is.
        return preferences.subAccount.ifEmpty { preferences.phoneNumber }
    }

}
