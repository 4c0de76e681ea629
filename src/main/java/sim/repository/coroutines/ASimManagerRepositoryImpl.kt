/*
 * Implements ServiceRemoteDataSource by forwarding each call to one WelreNorApi method. Calls
 * routed through RetrofitResultWrapper run on the given TransactionRunnerImpl context and come
 * back as Resource2, with null or empty results and thrown exceptions turned into Resource2.Error.
 * The other calls return the api's ApiResult directly. No state is kept between calls.
 */
package sim.repository.coroutines

import app.money.ApiResult
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import okhttp3.MultipartBody
import selfservice.welrenor.DeliveryMethod
import selfservice.welrenor.WelreNorApi

/**
 * Wraps WelreNorApi calls. Some pass through RetrofitResultWrapper on the given context; others
 * return the Resource2 the api gives unchanged.
 */
class ASimManagerRepositoryImpl(
    val api: WelreNorApi,
    val context: TransactionRunnerImpl,
) : ServiceRemoteDataSource {
    /**
     * Because the call goes through the wrapper, a null body yields
     * Resource2.Error("NotFoundError") rather than a Success.
     */
    override suspend fun submitDeliveryForm(
        id: String,
        data: DeliveryFormData,
    ): Resource2<ScreensDto> = RetrofitResultWrapper.wrapWithResult(context) { api.postDeliveryInfo(id, data) }

    override suspend fun fetchStatus(
        requestId: String,
        requestType: String
    ) = RetrofitResultWrapper.wrapWithResult(context) { api.getPaymentStatus(requestId, requestType) }

    /**
     * The api receives the enum constant's name, so renaming a DeliveryMethod constant changes the
     * value sent.
     */
    override suspend fun submitPayment(
        requestId: String,
        deliveryType: DeliveryMethod
    ) = RetrofitResultWrapper.wrapWithResult(context) { api.setDeliveryType(requestId, deliveryType.name) }

    /**
     * Delegates to api.getPayment; the Resource2 type is inferred from that call's result.
     */
    override suspend fun cancelOrder(paymentRequest: String) = RetrofitResultWrapper.wrapWithResult(context) { api.getPayment(paymentRequest) }

    /**
     * Unlike the wrapped methods, this runs on the caller's context and has no try block around
     * the api call.
     */
    override suspend fun activateEsim(
        id: String,
        support: CSEsimSupport,
    ): ApiResult<ScreensDto> = api.supportEsim(id, support)

    override suspend fun updateProfile(id: String): ApiResult<ScreensDto> = api.getProcessStatus(id)

    override suspend fun checkEligibility(id: String): ApiResult<CancelOperation> = api.cancelOperation(id)

    override suspend fun fetchConfig() = RetrofitResultWrapper.wrapWithResult(context) {
        api.getDeliveryReasons()
    }

    /**
     * The id is sent as the account argument and the part as personPhoto.
     */
    override suspend fun requestCallback(
        id: String,
        request: MultipartBody.Part
    ): ApiResult<ScreensDto> {
        // The action value is fixed to "SIM_CHANGE" for every request made here.
        return api.verifyFace(
            account = id,
            action = "SIM_CHANGE",
            personPhoto = request
        )
    }

    override suspend fun fetchHistory(
        id: String,
        orderId: String,
    ): ApiResult<ScreensDto> = api.getDeliveryOrder(id, orderId)

    /**
     * If the regions come back as an empty Iterable, the wrapper reports Error("NotFoundError")
     * instead of an empty Success.
     */
    override suspend fun fetchBalance() = RetrofitResultWrapper.wrapWithResult(context) { api.getDeliveryRegions() }

    override suspend fun startProcess(
        id: String,
        csa: StartProcessCSA,
    ): ApiResult<ScreensDto> = api.startProcess(id, csa)

    override suspend fun replaceSim(
        id: String,
        info: SimInfo,
    ): ApiResult<ScreensDto> = api.validateSimNumber(id, info)

    override suspend fun fetchInvoice(id: String): ApiResult<ScreensDto> = api.getSubAccount(id)
}
