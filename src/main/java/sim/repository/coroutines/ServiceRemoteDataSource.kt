/*
 * Suspending calls for the SIM self-service screens. Most take a process id and return the
 * server's ScreensDto, wrapped either as Resource2 or as ApiResult depending on the method, so
 * callers must handle both result types.
 */
package sim.repository.coroutines

import app.money.ApiResult
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import okhttp3.MultipartBody
import selfservice.welrenor.DeliveryMethod

/**
 * Remote calls for the self-service SIM flows. Calls the implementation wraps (RetrofitResultWrapper)
 * give a Resource2; the others give the ApiResult of the API as is.
 */
interface ServiceRemoteDataSource {
    suspend fun activateEsim(id: String, support: CSEsimSupport): ApiResult<ScreensDto>

    suspend fun cancelOrder(id: String): Resource2<ScreensDto>

    /**
     * Unlike the other id-based calls, the result here is a CancelOperation rather than a screen.
     */
    suspend fun checkEligibility(id: String): ApiResult<CancelOperation>

    /**
     * This call and fetchConfig take no id and return a list of Dictionary entries inside a
     * Resource2.
     */
    suspend fun fetchBalance(): Resource2<List<Dictionary>>

    suspend fun fetchConfig(): Resource2<List<Dictionary>>

    suspend fun fetchHistory(id: String, extra: String): ApiResult<ScreensDto>

    suspend fun fetchInvoice(id: String): ApiResult<ScreensDto>

    suspend fun fetchStatus(id: String, extra: String): Resource2<ScreensDto>

    suspend fun replaceSim(id: String, simInfo: SimInfo): ApiResult<ScreensDto>

    /**
     * The callback request goes out as a multipart part, so the caller builds the OkHttp
     * MultipartBody.Part itself.
     */
    suspend fun requestCallback(id: String, part: MultipartBody.Part): ApiResult<ScreensDto>

    suspend fun submitDeliveryForm(id: String, deliveryFormData: DeliveryFormData): Resource2<ScreensDto>

    suspend fun submitPayment(id: String, deliveryMethod: DeliveryMethod): Resource2<ScreensDto>

    suspend fun updateProfile(id: String): ApiResult<ScreensDto>

    suspend fun startProcess(id: String, startProcessCSA: StartProcessCSA): ApiResult<ScreensDto>
}
