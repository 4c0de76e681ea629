/*
 * Forwards each self-service SIM ordering step to ASimManagerApi and hands back the server's
 * answer. Two return styles coexist: the delivery, payment, eSIM, dictionary and order-detail
 * calls run inside remoteResultWrapper.wrapWithResult and come back as Resource2. The selfie,
 * process, order-content, IMSI and cancel calls instead return the ApiResult the API already
 * produces. The class keeps no state of its own beyond its two constructor dependencies, so calls
 * may come in any order the caller's flow needs.
 */
package my.beeline.selfservice

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.network.ASimManagerApi
import my.beeline.selfservice.network.DeliveryType
import okhttp3.MultipartBody

/**
 * Both dependencies are supplied by the caller; api is used by every method, remoteResultWrapper
 * only by the methods returning Resource2.
 */
class ASimManagerRepositoryImpl(
    private val api: ASimManagerApi,
    private val remoteResultWrapper: RetrofitResultWrapper,

    ) : ASimManagerRepository {

    /**
     * Sends deliveryType.name, a string, rather than the DeliveryType itself, so the server
     * receives that name property as is.
     */
    override suspend fun pickDeliveryType(deliveryType: DeliveryType): Resource2<ScreensDto> {
        return remoteResultWrapper.wrapWithResult {
            api.pickDelivery(deliveryType.name)
        }
    }

    override suspend fun setDeliveryInfo(
        subAccount: String,
        info: DeliveryFormData
    ): Resource2<ScreensDto> {
        return remoteResultWrapper.wrapWithResult {  api.setDeliveryInfo(subAccount, info) }
    }

    /**
     * The request carries no account or order identifier from this side, only whatever the API
     * call adds itself.
     */
    override suspend fun makePayment(): Resource2<ScreensDto> {
        return remoteResultWrapper.wrapWithResult {  api.makePayment() }
    }

    override suspend fun getESimQR(): Resource2<EsimData> {
        return remoteResultWrapper.wrapWithResult { api.getESimQR() }
    }

    override suspend fun getReasons(): Resource2<List<Dictionary>> {
        return remoteResultWrapper.wrapWithResult { api.getReasons() }
    }

    override suspend fun getPaymentStatus(
        subAcc: String,
        customerReference: String): Resource2<ScreensDto> {
        return remoteResultWrapper.wrapWithResult {  api.getPaymentStatus(subAcc, customerReference) }
    }

    override suspend fun getDeliveryRegions(): Resource2<List<Dictionary>> {
        return remoteResultWrapper.wrapWithResult { api.getDeliveryRegions() }
    }

    /**
     * The wrapped payload here is a bare Int, unlike the screen-returning payment calls around it.
     */
    override suspend fun setPayFromBalance(payFromBalance: Boolean): Resource2<Int> {
        return remoteResultWrapper.wrapWithResult { api.setPayFromBalance(payFromBalance) }
    }

    override suspend fun getOrderDetail(): Resource2<OrderContent> {
        return remoteResultWrapper.wrapWithResult { api.getOrderDetail() }
    }

    override suspend fun getPaymentWebPageURL(): Resource2<PaymentWebPageURL> {
        return remoteResultWrapper.wrapWithResult { api.getPaymentWebPageURL() }
    }
    

    /**
     * From here on results come straight from the API without remoteResultWrapper, so no Resource2
     * conversion happens and the caller handles the ApiResult itself.
     */
    override suspend fun verifySelfie(
        account: String,
        action: String,
        selfie: MultipartBody.Part
    ): ApiResult<ScreensDto> {
        return api.verifyFace(account, action, selfie)
    }

    override suspend fun sendMNPIsEsimSupported(
        subAccount: String,
        isSupported: CSEsimSupport
    ): ApiResult<ScreensDto> {
        return api.sendMNPIsEsimSupported(subAccount, isSupported)
    }

    override suspend fun startProcess(
        subAccount: String,
        body: StartProcessCSA
    ): ApiResult<ScreensDto> {
        return api.startProcess(subAccount, body)
    }

    override suspend fun getFirstScreen(
        subAccount: String,
    ): ApiResult<ScreensDto> {
        return api.getFirstScreens(subAccount)
    }

    override suspend fun getOrderContentById(
        account: String,
        orderId: String
    ): ApiResult<ScreensDto> {
        return api.getOrderContentById(account, orderId)
    }

    override suspend fun validateIMSI(
        subAccount: String,
        imsi: SimInfo
    ): ApiResult<ScreensDto> {
        return api.validateIMSI(subAccount, imsi)
    }

    override suspend fun getProcessStatus(subAccount: String): ApiResult<ScreensDto> {
        return api.getProcessStatus(subAccount)
    }

    /**
     * Like makePayment, it sends no account or order id, unlike getOrderContentById, which names
     * both.
     */
    override suspend fun cancelOrder(): ApiResult<CancelOperation> {
        return api.cancelOrder()
    }
}
