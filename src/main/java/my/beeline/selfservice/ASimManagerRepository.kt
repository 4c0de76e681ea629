/*
 * Declares suspend operations for a SIM-management flow, with no implementation here, so callers
 * must invoke them from a coroutine. Most steps yield a ScreensDto, but the wrapper differs by
 * call: the early steps use ApiResult, the later delivery and payment steps use Resource2. Some
 * calls take an account or subaccount string, while others such as cancelOrder, makePayment and
 * getESimQR take no arguments at all.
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
import my.beeline.selfservice.network.DeliveryType
import okhttp3.MultipartBody

interface ASimManagerRepository {

    suspend fun cancelOrder(): ApiResult<CancelOperation>

    suspend fun getReasons(): Resource2<List<Dictionary>>

    suspend fun startProcess(
        subAccount: String,
        body: StartProcessCSA
    ): ApiResult<ScreensDto>

    suspend fun getProcessStatus(
        subAccount: String,
    ): ApiResult<ScreensDto>

    suspend fun validateIMSI(
        subAccount: String,
        imsi: SimInfo,
    ): ApiResult<ScreensDto>

    /**
     * The selfie arrives as an OkHttp multipart part, so the caller must build the upload body
     * before calling.
     */
    suspend fun verifySelfie(
        account: String,
        action: String,
        selfie: MultipartBody.Part
    ): ApiResult<ScreensDto>

    suspend fun sendMNPIsEsimSupported(
        subAccount: String,
        isSupported: CSEsimSupport
    ): ApiResult<ScreensDto>

    suspend fun pickDeliveryType(type: DeliveryType): Resource2<ScreensDto>

    suspend fun setDeliveryInfo(
        subAccount: String,
        info: DeliveryFormData
    ): Resource2<ScreensDto>

    suspend fun getDeliveryRegions(): Resource2<List<Dictionary>>

    suspend fun getOrderDetail(): Resource2<OrderContent>

    suspend fun makePayment(): Resource2<ScreensDto>

    suspend fun getPaymentWebPageURL(): Resource2<PaymentWebPageURL>

    /**
     * Unlike the argument-free payment calls, this one takes the subaccount and customer reference
     * explicitly.
     */
    suspend fun getPaymentStatus(
        subAcc: String,
        customerReference: String,
    ): Resource2<ScreensDto>

    suspend fun getESimQR(): Resource2<EsimData>

    /**
     * This call returns a bare Int inside Resource2 rather than a screen or entity.
     */
    suspend fun setPayFromBalance(
        partialPayment: Boolean
    ): Resource2<Int>

    suspend fun getFirstScreen(
        subAccount: String
    ): ApiResult<ScreensDto>

    suspend fun getOrderContentById(
        account: String,
        orderId: String
    ): ApiResult<ScreensDto>
}
