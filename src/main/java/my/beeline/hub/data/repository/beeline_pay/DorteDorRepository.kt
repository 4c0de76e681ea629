/*
 * Declares the payment-service data calls: service search and catalogs, payment initiation and
 * confirmation, history and receipts, favorites, debts, and transport tickets. Most calls return
 * LiveData<Resource<…>> for observers, a few return RxJava Single or Observable, and getService
 * and getBanners are suspend calls. Calls that return ResponseBody leave the raw payload for the
 * caller to parse. The interface holds no state, so each call stands alone.
 */
package my.beeline.hub.data.repository.beeline_pay

import retrofit2.Response

import io.reactivex.Observable
import io.reactivex.Single

import my.beeline.hub.ui.beeline_pay_services.banners.models.Banners

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject

import app.money.ApiResult

import my.beeline.hub.data.models.beeline_pay.category.CategoryResponse
import my.beeline.hub.data.models.beeline_pay.favorites.ElroVexResponse
import my.beeline.hub.data.models.beeline_pay.history.HistoryResponseItem
import my.beeline.hub.data.models.beeline_pay.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.beeline_pay.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceInitRequestBody
import my.beeline.hub.data.models.beeline_pay.mfs.TransferToCardResponse
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.FttbAccountInfoResponse
import my.beeline.hub.data.models.beeline_pay.service.Limit
import my.beeline.hub.data.models.beeline_pay.service.OperatorModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.ServiceResponse
import my.beeline.hub.data.models.beeline_pay.service.TransferToCardConfigs
import my.beeline.hub.data.models.beeline_pay.service.debt.DebtRequest
import my.beeline.hub.data.models.beeline_pay.service.debt.DebtResponse
import my.beeline.hub.data.models.beeline_pay.transport.OnayInfoResponse
import my.beeline.hub.data.models.beeline_pay.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.PayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.RateTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

import okhttp3.ResponseBody

interface DorteDorRepository {
    /**
     * category and query are nullable, so a call may leave out either filter. limit and skip are
     * plain Ints that this interface does not range-check.
     */
    fun getServices(
        version: String,
        login: String,
        category: String?,
        query: String?,
        limit: Int,
        skip: Int
    ): LiveData<Resource<ServiceResponse>>

    /**
     * The result is a raw ResponseBody, so the caller decodes the QR field data itself.
     */
    fun getQrFields(qrCode: String): LiveData<Resource<ResponseBody>>

    fun getCategories(): LiveData<Resource<List<CategoryResponse>>>

    fun transferToCardConfigs(): LiveData<Resource<TransferToCardConfigs>>

    /**
     * A Single gives the one Limit response when the subscriber subscribes, with no threads set.
     */
    fun getServiceLimitsById(serviceId: String): Single<Response<Limit>>

    fun transferToCard(amount: Double): LiveData<Resource<TransferToCardResponse>>

    /**
     * Wrapping the value in a Retrofit Response keeps the HTTP status and error body visible to
     * the subscriber instead of folding them into a Resource.
     */
    fun getFttbAccountInfo(fttbLogin: String): Observable<Response<FttbAccountInfoResponse>>

    fun getServicesById(
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ServiceById>>

    /**
     * useRedirect defaults to true and comes first. A caller that omits it must pass version,
     * login and serviceId by name.
     */
    fun getServiceByIdRedirect(
        useRedirect: Boolean = true,
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ResponseBody>>

    /**
     * initPayment takes a ServiceInitRequestBody and yields a PurchaseInitiationResponse.
     * confirmPayment takes its own ServiceConfirmRequestBody.
     */
    fun initPayment(body: ServiceInitRequestBody): LiveData<Resource<PurchaseInitiationResponse>>

    /**
     * This emits the bare list, with no Response or Resource around it, so no status details
     * travel with the value.
     */
    fun getServicesByQuery(query: String?): Observable<List<CatalogItemResponse>>

    /**
     * Unlike getServicesById, this is a suspend call that returns an ApiResult, so coroutine
     * code can fetch the same ServiceById without observing LiveData.
     */
    suspend fun getService(
        version: String,
        login: String,
        serviceId: Int
    ): ApiResult<ServiceById>

    fun getTopServices(
        version: String,
        login: String): LiveData<Resource<List<CatalogItemResponse>>>

    fun getOperatorByPhone(phone: String): LiveData<Resource<OperatorModel>>

    /**
     * All three filters are nullable, so any mix of category, container and query may be sent.
     */
    fun getServiceCatalogs(
        categoryId: Long?,
        containerId: Long?,
        query: String?
    ): LiveData<Resource<List<CatalogItemResponse>>>

    /**
     * Confirmation returns only a raw ResponseBody, so any result fields must be parsed by the
     * caller.
     */
    fun confirmPayment(body: ServiceConfirmRequestBody): LiveData<Resource<ResponseBody>>

    /**
     * The period bounds are plain Strings whose format is set by the implementation. pageIndex
     * selects one page of results per call.
     */
    fun getServiceHistory(
        periodStart: String,
        periodEnd: String,
        pageIndex: Int
    ): LiveData<Resource<List<HistoryResponseItem>>>

    fun deleteFavoriteService(id: Long): LiveData<Resource<ResponseBody>>

    /**
     * Renaming returns a single ElroVexResponse, the same type as each item that getElroVex lists.
     */
    fun renameFavoriteService(id: Long, newName: String): LiveData<Resource<ElroVexResponse>>

    fun getServiceHistoryDetails(id: Long): LiveData<Resource<BaseDetailsResponseModel>>

    fun getHistoryDetailsPdfReceipt(id: Long): LiveData<Resource<ResponseBody>>

    fun getElroVex(): LiveData<Resource<List<ElroVexResponse>>>

    fun getFavoriteServiceArguments(id: Long): LiveData<Resource<ResponseBody>>

    fun getDebtByServiceName(bodyParams: DebtRequest): LiveData<Resource<DebtResponse>>

    fun getCodeFields(city: String, num: Long): LiveData<Resource<ResponseBody>>

    /**
     * num and both zones are nullable, while smsBusFields is passed as an open JsonObject so
     * arbitrary extra fields can be sent.
     */
    fun paySmsBusTransport(
        num: Long?,
        fromZone: Long?,
        toZone: Long?,
        type: String,
        smsBusFields: JsonObject
    ): LiveData<Resource<PayTransportResponse>>

    /**
     * getTransportTicket takes txnId as a String, but getTransportTicketPdf and
     * getTransportTicketRetry take a Long, so callers must convert between them.
     */
    fun getTransportTicket(txnId: String): LiveData<Resource<TicketItemResponse>>

    fun getTransportTickets(): LiveData<Resource<List<TicketItemResponse>>>

    fun getTransportTicketPdf(txnId: Long): LiveData<Resource<ResponseBody>>

    fun payOnayTransport(sid: String): LiveData<Resource<PayOnayTransportResponse>>

    fun getOnayInfo(codeNum: String): LiveData<Resource<OnayInfoResponse>>

    fun getOnayTicket(sid: String, txnId: String): LiveData<Resource<PayOnayTransportResponse>>

    fun getPdfReceipt(version: String, login: String, txnId: String): LiveData<Resource<ResponseBody>>

    /**
     * This uses the same nullable num, fromZone and toZone trio as paySmsBusTransport and
     * getTransportTicketRetry.
     */
    fun getTransportRate(
        num: Long?,
        fromZone: Long?,
        toZone: Long?
    ): LiveData<Resource<RateTransportResponse>>

    fun getTransportTicketRetry(
        num: Long?,
        fromZone: Long?,
        toZone: Long?,
        txnId: Long
    ): LiveData<Resource<TicketItemResponse>>

    /**
     * This call returns Banners directly with no wrapper, so a failure reaches the caller
     * as an exception instead of as a Resource error.
     */
    suspend fun getBanners(): Banners
}
