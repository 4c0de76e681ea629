package my.beeline.hub.data.repository.beeline_pay

import Ju.Response

import Q9.Flow
import Q9.StateFlow

import Rk.BannerResponse

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject

import je.ApiResponse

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

import sr.ResponseBody

interface DorteDorRepository {
    /**
     * limit and skip page through the results, so the next page is requested with skip raised by
     * limit.
     */
    fun getServices(
        version: String,
        login: String,
        category: String,
        query: String,
        limit: Int,
        skip: Int
    ): LiveData<Resource<ServiceResponse>>

    /**
     * Several calls return a raw ResponseBody, because their payload is either parsed by the
     * caller or handled as a file such as a PDF receipt.
     */
    fun getQrFields(qrCode: String): LiveData<Resource<ResponseBody>>

    fun getCategories(): LiveData<Resource<List<CategoryResponse>>>

    fun transferToCardConfigs(): LiveData<Resource<TransferToCardConfigs>>

    /**
     * A StateFlow always holds a current value, so collectors get the latest Limit response at
     * once rather than waiting for the next emission.
     */
    fun getServiceLimitsById(serviceId: String): StateFlow<Response<Limit>>

    fun transferToCard(amount: Double): LiveData<Resource<TransferToCardResponse>>

    fun getFttbAccountInfo(fttbLogin: String): Flow<Response<FttbAccountInfoResponse>>

    fun getServicesById(
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ServiceById>>

    /**
     * useRedirect is declared before the required parameters, so callers that rely on its default
     * must pass the remaining arguments by name.
     */
    fun getServiceByIdRedirect(
        useRedirect: Boolean = true,
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ResponseBody>>

    /**
     * Paying is a two-step flow: initPayment first returns a PurchaseInitiationResponse, and
     * confirmPayment then completes the purchase.
     */
    fun initPayment(body: ServiceInitRequestBody): LiveData<Resource<PurchaseInitiationResponse>>

    fun getServicesByQuery(query: String): Flow<List<CatalogItemResponse>>

    /**
     * Unlike getServicesById, this is a suspend call that returns an ApiResponse, so coroutine
     * code can fetch the same ServiceById without observing LiveData.
     */
    suspend fun getService(
        version: String,
        login: String,
        serviceId: Int
    ): ApiResponse<ServiceById>

    fun getTopServices(
        version: String,
        login: String): LiveData<Resource<List<CatalogItemResponse>>>

    fun getOperatorByPhone(phone: String): LiveData<Resource<OperatorModel>>

    /**
     * categoryId and containerId are nullable, so a catalog query can leave out either filter.
     */
    fun getServiceCatalogs(
        categoryId: Long?,
        containerId: Long?,
        query: String
    ): LiveData<Resource<List<CatalogItemResponse>>>

    fun confirmPayment(body: ServiceConfirmRequestBody): LiveData<Resource<ResponseBody>>

    fun getServiceHistory(
        periodStart: String,
        periodEnd: String,
        pageIndex: Int
    ): LiveData<Resource<List<HistoryResponseItem>>>

    fun deleteFavoriteService(id: Long): LiveData<Resource<ResponseBody>>

    fun renameFavoriteService(id: Long, newName: String): LiveData<Resource<ElroVexResponse>>

    fun getServiceHistoryDetails(id: Long): LiveData<Resource<BaseDetailsResponseModel>>

    fun getHistoryDetailsPdfReceipt(id: Long): LiveData<Resource<ResponseBody>>

    fun getElroVex(): LiveData<Resource<List<ElroVexResponse>>>

    fun getFavoriteServiceArguments(id: Long): LiveData<Resource<ResponseBody>>

    fun getDebtByServiceName(bodyParams: DebtRequest): LiveData<Resource<DebtResponse>>

    fun getCodeFields(city: String, num: Long): LiveData<Resource<ResponseBody>>

    /**
     * The zone and number arguments are nullable, so a fare can be requested without some of them,
     * while smsBusFields carries free-form JSON fields.
     */
    fun paySmsBusTransport(
        num: Long?,
        fromZone: Long?,
        toZone: Long?,
        type: String,
        smsBusFields: JsonObject
    ): LiveData<Resource<PayTransportResponse>>

    fun getTransportTicket(txnId: String): LiveData<Resource<TicketItemResponse>>

    fun getTransportTickets(): LiveData<Resource<List<TicketItemResponse>>>

    fun getTransportTicketPdf(txnId: Long): LiveData<Resource<ResponseBody>>

    fun payOnayTransport(sid: String): LiveData<Resource<PayOnayTransportResponse>>

    fun getOnayInfo(codeNum: String): LiveData<Resource<OnayInfoResponse>>

    fun getOnayTicket(sid: String, txnId: String): LiveData<Resource<PayOnayTransportResponse>>

    fun getPdfReceipt(version: String, login: String, txnId: String): LiveData<Resource<ResponseBody>>

    fun getTransportRate(
        num: Long?,
        fromZone: Long?,
        toZone: Long?
    ): LiveData<Resource<RateTransportResponse>>

    /**
     * txnId names the earlier purchase whose ticket is requested again with the same zones.
     */
    fun getTransportTicketRetry(
        num: Long?,
        fromZone: Long?,
        toZone: Long?,
        txnId: Long
    ): LiveData<Resource<TicketItemResponse>>

    /**
     * This call returns BannerResponse directly with no wrapper, so a failure reaches the caller
     * as an exception instead of as a Resource error.
     */
    suspend fun getBanners(): BannerResponse
}
