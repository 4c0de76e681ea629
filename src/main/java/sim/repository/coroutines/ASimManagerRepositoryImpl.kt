package sim.repository.coroutines

import identification.IdentificationRequests
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData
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
    override suspend fun setDeliveryInfo(
        id: String,
        data: DeliveryFormData,
    ): Resource2<ScreensDto> = RetrofitResultWrapper.wrapWithResult(context) { api.postDeliveryInfo(id, data) }

    override suspend fun getPaymentStatus(
        requestId: String,
        requestType: String
    ) = RetrofitResultWrapper.wrapWithResult(context) { api.getPaymentStatus(requestId, requestType) }

    override suspend fun pickDeliveryType(
        requestId: String,
        deliveryType: DeliveryMethod
    ) = RetrofitResultWrapper.wrapWithResult(context) { api.setDeliveryType(requestId, deliveryType.name) }

    override suspend fun makePayment(paymentRequest: String) = RetrofitResultWrapper.wrapWithResult(context) { api.getPayment(paymentRequest) }

    /**
     * Not wrapped: whatever supportEsim throws reaches the caller, and no null or empty check is
     * applied.
     */
    override suspend fun activateEsim(
        id: String,
        support: CSEsimSupport,
    ): Resource2<Any> = api.supportEsim(id, support)

    override suspend fun updateProfile(id: String): Resource2<Any> = api.getProcessStatus(id)

    override suspend fun checkEligibility(id: String): Resource2<Any> = api.cancelOperation(id)

    /**
     * An empty reasons list comes back as Error("NotFoundError"), not as an empty Success.
     */
    override suspend fun getReasons() = RetrofitResultWrapper.wrapWithResult(context) {
        api.getDeliveryReasons()
    }

    override suspend fun requestCallback(
        id: String,
        request: IdentificationRequests.IdentificationRequest2
    ): Resource2<out Any?> {
        // The header value is fixed to "SIM_CHANGE" for every request made here.
        return api.verifyFace(
            id = id,
            headerName = "SIM_CHANGE",
            request = request
        )
    }

    override suspend fun fetchHistory(
        id: String,
        orderId: String,
    ): Resource2<Any> = api.getDeliveryOrder(id, orderId)

    /**
     * An empty region list is reported as Error("NotFoundError") by the wrapper.
     */
    override suspend fun getDeliveryRegions() = RetrofitResultWrapper.wrapWithResult(context) { api.getDeliveryRegions() }

    override suspend fun startProcess(
        id: String,
        csa: StartProcessCSA,
    ): Resource2<Any> = api.startProcess(id, csa)

    override suspend fun replaceSim(
        id: String,
        info: SimInfo,
    ): Resource2<Any> = api.validateSimNumber(id, info)

    override suspend fun fetchInvoice(id: String): Resource2<Any> = api.getSubAccount(id)
}
