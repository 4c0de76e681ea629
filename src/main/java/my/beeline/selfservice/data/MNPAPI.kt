package my.beeline.selfservice.data

import Fe.i_2
import Fe.m_2

import TJ.f_2
import TJ.l_2
import TJ.o_2
import TJ.q_2
import TJ.s_2
import TJ.t_2

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessMNP
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.UserContact

import vF.C_2
import vF.E_2
import vF.v_2

/**
 * Retrofit-style service for the number-porting flow. Paths without a leading slash resolve
 * relative to the base URL's path, while a path starting with a slash resolves from the host root.
 */
interface MNPAPI {

    @f_2("api/v1/mnp/{account}/is-portable")
    fun checkIsMnpAvailable(@s_2("account") account: String): m_2<MessageScreen>

    @f_2("api/v1/mnp/process-status")
    fun getMnpStatus(): m_2<E_2>

    @f_2("api/v1/mnp/{account}/document")
    fun getDocData(@s_2("account") account: String): m_2<IdData>

    /**
     * Multipart upload. Each C_2 part carries a text field, and the v_2.c_2 parts carry the image.
     * All fields are required non-null parts.
     */
    @l_2
    @o_2("telco/identification/person-photo")
    fun sendPersonPhotoMNP(
        @q_2("iin") iin: C_2,
        @q_2 personPhoto: v_2.c_2,
        @q_2("country") country: C_2,
        @q_2("docNumber") docNumber: C_2,
        @q_2("docType") docType: C_2,
        @q_2("gender") gender: C_2,
        @q_2("issueDate") issueDate: C_2,
        @q_2("expirationDate") expirationDate: C_2,
        @q_2("issuer") issuer: C_2,
        @q_2("birthDate") birthDate: C_2,
        @q_2("firstName") firstName: C_2,
        @q_2("lastName") lastName: C_2,
        @q_2("middleName") middleName: C_2,
        @q_2("action") action: C_2
    ): m_2<MessageScreen>

    @l_2
    @o_2("telco/identification/document")
    fun sendDocumentPhotoMNP(
        @q_2("iin") iin: C_2,
        @q_2("docNumber") docNumber: C_2,
        @q_2 docPhoto: v_2.c_2,
        @q_2 docPhotoBack: v_2.c_2,
        @q_2("country") country: C_2,
        @q_2("docType") docType: C_2,
        @q_2("gender") gender: C_2,
        @q_2("issueDate") issueDate: C_2,
        @q_2("expirationDate") expirationDate: C_2,
        @q_2("issuer") issuer: C_2,
        @q_2("birthDate") birthDate: C_2,
        @q_2("firstName") firstName: C_2,
        @q_2("lastName") lastName: C_2,
        @q_2("middleName") middleName: C_2
    ): m_2<MessageScreen>

    @o_2("api/v1/mnp/start")
    fun confirmUserDataAndStartMNP(@TJ.a_2 body: StartProcessMNP): m_2<MessageScreen>

    @o_2("api/v1/mnp/delivery-info")
    fun sendMNPDeliveryInfo(@TJ.a_2 deliveryInfo: DeliveryFormData): m_2<MessageScreen>

    @o_2("api/v1/mnp/cancel")
    fun cancelMNP(
    ): m_2<CancelOperation>

    /**
     * Exchanges credentials for an onboarding token. The header defaults to true, so callers that
     * omit it report notifications as enabled.
     */
    @o_2("api/v2/auth/self-service/onboarding/login")
    fun transformToken(
            @TJ.i_2("Device-Notification") isNotificationEnabled: Boolean = true,
            @t_2("account") account: String,
            @t_2("operationType") operationType: String
    ): m_2<AuthResponseV2>

    /**
     * This path starts with a slash, unlike its siblings, so any path segment in the base URL is
     * dropped for this call.
     */
    @o_2("/api/v1/mnp/email")
    fun addEmail(@t_2("email") email: String): m_2<E_2>

    @f_2("api/v1/mnp/delivery-status")
    fun getMNPDeliveryStatus(): m_2<DeliveryStatus>

    @f_2("api/v1/mnp/payment")
    fun makeMNPPayment(): i_2<MessageScreen>

    /**
     * customerReference is nullable, but it fills a path segment, so passing null makes the
     * request fail before it is sent.
     */
    @f_2("api/v1/mnp/payment/{customerReference}")
    fun getMNPPaymentStatus(@s_2("customerReference") customerReference: String?): i_2<MessageScreen>

    @o_2("api/v1/mnp/start-payment")
    fun getMNPPaymentWebPageURL(): m_2<PaymentWebPageURL>

    @f_2("api/v1/mnp/delivery/types")
    fun getMNPDeliveryTypes(): i_2<List<DeliveryType>>

    @o_2("api/v1/mnp/delivery/type")
    fun saveSelectedMNPDeliveryType(@t_2("deliveryType")deliveryType: String): m_2<MessageScreen>

    @o_2("api/v1/mnp/support/esim")
    fun sendMNPIsEsimSupported(@TJ.a_2 body: EsimSupport): m_2<MessageScreen>

    @o_2("api/v1/mnp/sim-info")
    fun sendMNPSimQRHashValue(@TJ.a_2 body: IccidBody): m_2<MessageScreen>

    @f_2("api/v1/mnp/order")
    fun getMNPOrderContent(): m_2<MutableList<OrderContent>>

    @f_2("api/v1/mnp/esim/certificate")
    fun getMNPEsimCertificate(): m_2<EsimData>

    @o_2("api/v1/mnp/contact")
    fun sendMNPUserContact(@TJ.a_2 body: UserContact): m_2<MessageScreen>

    /**
     * The response body is parsed as a bare integer, not a MessageScreen.
     */
    @o_2("api/v1/mnp/pay-from-balance")
    fun switchTogglePayFromBalanceMNP(@TJ.a_2 body: PayFromBalance):  m_2<Int>

    @o_2("api/v1/mnp/retry")
    fun retryMnpOperation(): m_2<MessageScreen>

    @f_2("api/v1/mnp/{account}/delivery-status")
    fun getDeliveryStatus(@s_2("account") account: String): m_2<OrderInfo>

    @f_2("api/v1/mnp/last-ported-number")
    fun getLastPortedNumber(): m_2<String>

    /**
     * The checkpoint index is fixed at 1 in the path. Only the operation segment varies.
     */
    @f_2("api/v1/checkpoint/{operation}/1")
    fun getFirstCheckPoint(
        @s_2("operation") operation: String
    ): m_2<MessageScreen>

    @o_2("api/v1/mnp/validate/sim-number")
    fun validateMNPSim(@TJ.a_2 simInfo: SimInfo): m_2<MessageScreen>
}
