/*
 * Declares the data contract behind payment screens: banners, service lookup and catalogs,
 * categories, favorite services, payment history and receipts, payment initiation and
 * confirmation, transfer to card, transport tickets and rates, and debt lookups. Several service
 * calls take version and login strings as arguments, so callers must supply them. Receipts, QR and
 * code fields, and favorite arguments come back as raw ResponseBody, which leaves parsing to the
 * caller.
 */
package my.beeline.hub.data.repository.velviVia

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import androidx.lifecycle.LiveData
import app.money.ApiResult
import com.google.gson.JsonObject
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.velviVia.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.velviVia.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.velviVia.mfs.ServiceInitRequestBody
import my.beeline.hub.data.models.velviVia.mfs.TransferToCardResponse
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.velviVia.service.FttbAccountInfoResponse
import my.beeline.hub.data.models.velviVia.service.Limit
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.ServiceResponse
import my.beeline.hub.data.models.velviVia.service.TransferToCardConfigs
import my.beeline.hub.data.models.velviVia.service.debt.DebtRequest
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody
import banners.Banners

/**
 * Mixes three result styles: LiveData of Resource for screen observers, suspend ApiResult for
 * coroutine callers, and raw Rx streams for a few calls. A caller must handle each style as
 * returned.
 */
interface DorteDorRepository {
    /**
     * Returns Banners bare, with no ApiResult or Resource around it, so there is no error state to
     * inspect; a failure reaches the caller only as an exception or as whatever Banners the
     * implementation returns.
     */
    suspend fun getBanners(): Banners

    fun getPdfReceipt(version: String, login: String, txnId: String): LiveData<Resource<ResponseBody>>

    /**
     * category and query may be null and limit and skip are plain Ints. The LiveData itself is
     * nullable, so a caller must handle a null return as well as the Resource states it emits.
     */
    fun getServices(
        version: String,
        login: String,
        category: String?,
        query: String?,
        limit: Int,
        skip: Int

    ): LiveData<Resource<ServiceResponse>>?

    fun renameFavoriteService(
        id: Long,
        newName: String
    ): LiveData<Resource<ElroVexResponse>>

    fun getServicesById(
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ServiceById>>

    /**
     * Takes the same inputs as getServicesById but serves coroutine callers: one suspend call
     * returning ApiResult instead of a LiveData to observe.
     */
    suspend fun getService(
        version: String,
        login: String,
        serviceId: Int
    ): ApiResult<ServiceById>

    /**
     * Paged by pageIndex over a period given as two strings, whose format the implementation
     * decides; the returned LiveData may be null.
     */
    fun getServiceHistory(
        periodStart: String
        , periodEnd: String, pageIndex: Int
    ): LiveData<Resource<List<HistoryResponseItem>>>?

    fun getServiceHistoryDetails(
        id: Long
    ): LiveData<Resource<BaseDetailsResponseModel>>

    /**
     * Result body is ResponseBody, so the caller parses the confirmation response itself.
     */
    fun confirmPayment(body: ServiceConfirmRequestBody): LiveData<Resource<ResponseBody>>

    /**
     * Like getServices, this may return null instead of a LiveData.
     */
    fun getTopServices(version: String
                       , login: String): LiveData<Resource<List<CatalogItemResponse>>>?

    fun getCategories(): LiveData<Resource<List<CategoryResponse>>>

    /**
     * Keys the receipt by the history entry's Long id, whereas getPdfReceipt takes version, login
     * and a String txnId.
     */
    fun getHistoryDetailsPdfReceipt(id: Long): LiveData<Resource<ResponseBody>>

    fun getOperatorByPhone(phone: String): LiveData<Resource<OperatorModel>>

    fun transferToCard(amount: Double): LiveData<Resource<TransferToCardResponse>>

    fun transferToCardConfigs(): LiveData<Resource<TransferToCardConfigs>>

    /* Initiate payment for service*/
    fun initPayment(body: ServiceInitRequestBody): LiveData<Resource<PurchaseInitiationResponse>>

    /**
     * useRedirect has a default but comes before required parameters, so a Kotlin caller relying
     * on that default must name version, login and serviceId. The body comes back raw, unlike the
     * ServiceById from getServicesById.
     */
    fun getServiceByIdRedirect(useRedirect: Boolean = true, version: String, login: String, serviceId: Int): LiveData<Resource<ResponseBody>>

    fun getTransportTicket(txnId: String): LiveData<Resource<TicketItemResponse>>

    /**
     * Takes txnId as a Long, while getTransportTicket and getOnayTicket take it as a String, so
     * callers convert between the two.
     */
    fun getTransportTicketPdf(txnId: Long): LiveData<Resource<ResponseBody>>

    fun payOnayTransport(sid: String): LiveData<Resource<PayOnayTransportResponse>>

    fun getTransportTickets(): LiveData<Resource<List<TicketItemResponse>>>

    /**
     * The number and zones are nullable, type is required, and smsBusFields carries extra fields
     * as a JsonObject; the LiveData may be null. getTransportRate and getTransportTicketRetry take
     * the same nullable trio.
     */
    fun paySmsBusTransport(num: Long?, fromZone: Long?, toZone: Long?, type: String, smsBusFields: JsonObject): LiveData<Resource<PayTransportResponse>>?

    fun getTransportRate(num: Long?, fromZone: Long?, toZone: Long?): LiveData<Resource<RateTransportResponse>>

    fun getTransportTicketRetry(num: Long?, fromZone: Long?, toZone: Long?, txnId: Long): LiveData<Resource<TicketItemResponse>>

    fun getOnayInfo(codeNum: String): LiveData<Resource<OnayInfoResponse>>

    fun getOnayTicket(sid: String, txnId: String): LiveData<Resource<PayOnayTransportResponse>>

    /**
     * Returns a Single of the Response rather than LiveData, so the caller drives execution and
     * unwraps the response.
     */
    fun getServiceLimitsById(serviceId: String): Single<Response<Limit>>

    /**
     * Like getServiceLimitsById, this returns the Retrofit Response, so the caller checks its
     * status and body.
     */
    fun getFttbAccountInfo(fttbLogin: String): Observable<Response<FttbAccountInfoResponse>>

    /**
     * renameFavoriteService returns a single ElroVexResponse, the same type as the items of this
     * list.
     */
    fun getElroVex(): LiveData<Resource<List<ElroVexResponse>>>

    fun deleteFavoriteService(id: Long): LiveData<Resource<ResponseBody>>

    /**
     * All three filters are nullable; the implementation decides which combination applies.
     */
    fun getServiceCatalogs(categoryId: Long?, containerId: Long?, query: String?): LiveData<Resource<List<CatalogItemResponse>>>

    fun getDebtByServiceName(bodyParams: DebtRequest): LiveData<Resource<DebtResponse>>

    /**
     * Nullable return, and the query itself may be null. Unlike the LiveData methods, this hands
     * back the Observable directly.
     */
    fun getServicesByQuery(query: String?): Observable<List<CatalogItemResponse>>?

    fun getQrFields(qrCode: String): LiveData<Resource<ResponseBody>>

    fun getCodeFields(city: String, num: Long): LiveData<Resource<ResponseBody>>

    fun getFavoriteServiceArguments(id: Long): LiveData<Resource<ResponseBody>>
}
