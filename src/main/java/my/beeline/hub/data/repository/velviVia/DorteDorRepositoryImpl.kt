/*
 * Exposes remote calls for a service catalog, payments, transport tickets, transaction history,
 * favorites, banners and receipts in forms the UI layer can observe or await. Most methods read
 * the token, phone number and language from Preferences at call time and add a fixed client tag.
 * They then start the request at once on the IO scheduler and return a new MutableLiveData that is
 * posted a loading Resource, followed by either a success Resource with the body or whatever
 * getError builds from the throwable. Several methods skip that wrapping: two suspend functions
 * (one passes the ApiResult through, one reshapes banners), two raw Observables the caller must
 * schedule, and one Single. No state is kept between calls besides the injected services,
 * preferences and the client tag, so every call makes its own request and its own LiveData.
 */
package my.beeline.hub.data.repository.velviVia

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.network4.TelcoApiService

import banner.info.BannerInfo
import banners.Banners

import app.velvivia.api.ServiceRedirectApi
import app.velvivia.api.VelviViaApi

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceRenameRequest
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
import my.beeline.hub.data.models.velviVia.transport.PayTransportByCodeRequestBody
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl

import app.money.ApiResult

import okhttp3.ResponseBody

import my.beeline.hub.metadata.PackageInfoService

import retrofit2.Response

/**
 * Silences the lint check about ignored Rx subscribe results. Every LiveData method below drops
 * the Disposable returned by subscribe, so this class keeps no handle through which a started
 * request could be cancelled.
 */
@SuppressLint("CheckResult")
class DorteDorRepositoryImpl(
        private val dorteDorApi: VelviViaApi,
        private val apiNoRedirect: ServiceRedirectApi,
        private val api: TelcoApiService,
        val preferences: Preferences,
        packageInfoService: PackageInfoService
) : BaseRepositoryImpl(Gson()), DorteDorRepository {
    /**
     * Built once, when the repository is constructed, by putting the fixed prefix in front of
     * whatever versionName returns. Later reads of packageInfoService are not seen. Most calls
     * below pass this tag as a positional argument.
     */
    private val mbVersionName: String = "mb_android_${packageInfoService.versionName}"

    /**
     * The pattern shared by all LiveData methods: apply runs the subscription before the LiveData
     * is returned, so the request starts when the method is called, not when someone observes.
     * doOnSubscribe posts loading before the request goes out. The response and error callbacks
     * then run on the main thread because of observeOn. postValue hands each value to the main
     * thread, and LiveData delivers only the latest pending one. If loading and the result are
     * both posted before the main thread runs, an observer may see only the result. Calling the
     * method twice starts two requests with two separate LiveData objects.
     */
    override fun getCategories(): LiveData<Resource<List<CategoryResponse>>> =
            MutableLiveData<Resource<List<CategoryResponse>>>().apply {
                // Token, phone and language are read from preferences at this moment. A value
                // saved afterwards only affects later calls, not this request.
                dorteDorApi.getCategories(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Unlike most methods, this one takes version and login from the caller instead of using the
     * phone number and mbVersionName. Only the token and language come from preferences.
     */
    override fun getTopServices(version: String, login: String): LiveData<Resource<List<CatalogItemResponse>>> =
            MutableLiveData<Resource<List<CatalogItemResponse>>>().apply {
                // Arguments are positional: token, caller version, language, caller login.
                // Swapping the two strings would still compile, so keep this order in step with
                // the API method.
                dorteDorApi.getTopMerchants(preferences.authToken, version, preferences.appLanguage, login)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Any of the three filters may be null and is forwarded unchanged. getServicesByQuery calls
     * the same endpoint with both ids set to null.
     */
    override fun getServiceCatalogs(categoryId: Long?, containerId: Long?, query: String?): LiveData<Resource<List<CatalogItemResponse>>> =
            MutableLiveData<Resource<List<CatalogItemResponse>>>().apply {
                // The four standard values come first, then categoryId, containerId and query in
                // that order.
                dorteDorApi.getCatalog(preferences.authToken, preferences.phoneNumber, preferences.appLanguage,
                        mbVersionName, categoryId, containerId, query)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * No auth token is sent here; version and login come from the caller. limit and skip are not
     * checked, so zero or negative values go to the server as given.
     */
    override fun getServices(version: String, login: String, category: String?, query: String?,
                             limit: Int, skip: Int): LiveData<Resource<ServiceResponse>> =
            MutableLiveData<Resource<ServiceResponse>>().apply {
                // Both category and query may be null and are passed through. Paging is left
                // entirely to the caller's limit and skip.
                dorteDorApi.getServices(version, preferences.appLanguage, login, category, query, limit,
                        skip)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Same lookup as the suspend getService, but delivered through LiveData with loading and error
     * states. No auth token is read.
     */
    override fun getServicesById(version: String, login: String, serviceId: Int): LiveData<Resource<ServiceById>> =
            MutableLiveData<Resource<ServiceById>>().apply {
                // serviceId is the first positional argument here, ahead of version, language and
                // login.
                dorteDorApi.getServiceById(serviceId, version, preferences.appLanguage, login)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * The DebtRequest is forwarded unchanged; no field is checked before sending.
     */
    override fun getDebtByServiceName(bodyParams: DebtRequest): LiveData<Resource<DebtResponse>> =
            MutableLiveData<Resource<DebtResponse>>().apply {
                // On success the whole DebtResponse becomes the Resource data; failures go through
                // getError like every other LiveData method.
                dorteDorApi.submitDebt(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName, bodyParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Sends the init body as it is and returns the server's PurchaseInitiationResponse wrapped in
     * a Resource.
     */
    override fun initPayment(body: ServiceInitRequestBody): LiveData<Resource<PurchaseInitiationResponse>> =
            MutableLiveData<Resource<PurchaseInitiationResponse>>().apply {
                // Standard values first, then the request body. No retry or de-duplication is
                // done, so calling twice sends two init requests.
                dorteDorApi.createPayment(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Success carries only the raw ResponseBody. Interpreting the confirmation result is up to the
     * observer.
     */
    override fun confirmPayment(body: ServiceConfirmRequestBody): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // Same argument layout as createPayment: the four standard values, then the
                // confirm body.
                dorteDorApi.confirmPayment(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Goes through apiNoRedirect rather than dorteDorApi. The useRedirect flag is forwarded
     * untouched as the first argument, and the result stays an unparsed ResponseBody.
     */
    override fun getServiceByIdRedirect(useRedirect: Boolean, version: String, login: String,
                                        serviceId: Int): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // No auth token or phone number is sent; version and login come from the caller,
                // language from preferences.
                apiNoRedirect.getServiceWithRedirect(useRedirect, serviceId, version, preferences.appLanguage, login)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Fetches a receipt by numeric history id and hands the body over unread, so the observer must
     * read its bytes, for example to save the document.
     */
    override fun getHistoryDetailsPdfReceipt(id: Long): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // The four standard values are followed by the history id.
                dorteDorApi.getTransactionReceiptPdf(preferences.authToken, preferences.phoneNumber, preferences.appLanguage,
                        mbVersionName, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * A second receipt path keyed by a string txnId instead of a history id. It uses
     * caller-supplied version and login and reads no token.
     */
    override fun getPdfReceipt(version: String, login: String, txnId: String): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // Only language comes from preferences; the other three values are caller
                // arguments.
                dorteDorApi.getFenvarioReceiptPdf(version, preferences.appLanguage, login, txnId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Has no scheduler and no Resource wrapping. The calling coroutine awaits the ApiResult from
     * the suspend API call, and any failure handling depends on what that ApiResult carries.
     */
    override suspend fun getService(version: String, login: String, serviceId: Int): ApiResult<ServiceById> =
            dorteDorApi.getServiceByIdSuspend(serviceId, version, preferences.appLanguage, login)

    /**
     * The amount is forwarded as a Double without any check, so zero or negative values reach the
     * server unchanged.
     */
    override fun transferToCard(amount: Double): LiveData<Resource<TransferToCardResponse>> =
            MutableLiveData<Resource<TransferToCardResponse>>().apply {
                // Standard values, then the amount last.
                dorteDorApi.transferToCard(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName, amount)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Takes no arguments besides the standard values read from preferences and mbVersionName.
     */
    override fun transferToCardConfigs(): LiveData<Resource<TransferToCardConfigs>> =
            MutableLiveData<Resource<TransferToCardConfigs>>().apply {
                // The configs arrive as one TransferToCardConfigs object inside the success
                // Resource.
                dorteDorApi.getTransferToCardConfigs(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Returns the raw Observable with no schedulers, so the subscriber decides threading. Because
     * the type is a Retrofit Response, non-success HTTP codes arrive as values the caller must
     * check, not as errors.
     */
    override fun getFttbAccountInfo(fttbLogin: String): Observable<Response<FttbAccountInfoResponse>> =
            dorteDorApi.getFttbInfo(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                    fttbLogin)

    /**
     * Lists all transport tickets for the current preferences with no filter or paging argument.
     */
    override fun getTransportTickets(): LiveData<Resource<List<TicketItemResponse>>> =
            MutableLiveData<Resource<List<TicketItemResponse>>>().apply {
                // The four standard values only.
                dorteDorApi.getTransportTickets(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * num, fromZone and toZone may each be null and are forwarded unchanged; txnId is required.
     */
    override fun getTransportTicketRetry(num: Long?, fromZone: Long?, toZone: Long?,
                                         txnId: Long): LiveData<Resource<TicketItemResponse>> =
            MutableLiveData<Resource<TicketItemResponse>>().apply {
                // Argument order matters here: the standard values, then num, fromZone, toZone and
                // txnId.
                dorteDorApi.retryTransportTicket(
                        preferences.authToken,
                        preferences.phoneNumber,
                        preferences.appLanguage,
                        mbVersionName,
                        num,
                        fromZone,
                        toZone,
                        txnId
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Ticket PDF is keyed by a Long txnId, while getTransportTicket below takes a String txnId.
     */
    override fun getTransportTicketPdf(txnId: Long): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // The body is passed on unread, so the observer is responsible for the PDF bytes.
                dorteDorApi.getSmsBusTicketPdf(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        txnId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Fetches a single ticket by its string transaction id.
     */
    override fun getTransportTicket(txnId: String): LiveData<Resource<TicketItemResponse>> =
            MutableLiveData<Resource<TicketItemResponse>>().apply {
                // Standard values, then the string txnId.
                dorteDorApi.getSmsBusTicket(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        txnId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * The scanned code string is sent as it is, and the reply stays an unparsed ResponseBody for
     * the observer to decode.
     */
    override fun getQrFields(qrCode: String): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // Standard values, then qrCode.
                dorteDorApi.getTransportQrTicket(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        qrCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * No auth token is read here. The user's own number from preferences and the phone being
     * looked up are separate positional arguments.
     */
    override fun getOperatorByPhone(phone: String): LiveData<Resource<OperatorModel>> =
            MutableLiveData<Resource<OperatorModel>>().apply {
                // preferences.phoneNumber comes first and the looked-up phone last, so these two
                // strings must not be swapped.
                dorteDorApi.getOperatorDetail(preferences.phoneNumber, preferences.appLanguage, mbVersionName, phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Suspend call with no try/catch, so any exception from api.getBanners reaches the caller.
     * Each item becomes a BannerInfo: title, description, event and bannerId are turned from null
     * into empty strings, and the other fields are copied as they come. The resulting list is then
     * wrapped by the Banners constructor. For example, a banner with a null title and event yields
     * a BannerInfo with "" for both. An empty list from the API gives a Banners over an empty
     * list.
     */
    override suspend fun getBanners(): Banners =
            api.getBanners(preferences.subAccount)
                    .map { banner ->
                        BannerInfo(
                                banner.title.orEmpty(),
                                banner.description.orEmpty(),
                                banner.imageUrl,
                                banner.buttonText,
                                banner.url,
                                banner.event.orEmpty(),
                                banner.bannerId.orEmpty(),
                                banner.campaignId,
                                banner.flowExecutionId,
                                banner.activityId,
                                banner.responseActivityId
                        )
                    }.let(::Banners)

    /**
     * Sends the sid and wraps the PayOnayTransportResponse in a Resource.
     */
    override fun payOnayTransport(sid: String): LiveData<Resource<PayOnayTransportResponse>> =
            MutableLiveData<Resource<PayOnayTransportResponse>>().apply {
                // Standard values, then sid.
                dorteDorApi.confirmOnayTransport(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        sid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * codeNum is forwarded unchanged and the OnayInfoResponse becomes the success data.
     */
    override fun getOnayInfo(codeNum: String): LiveData<Resource<OnayInfoResponse>> =
            MutableLiveData<Resource<OnayInfoResponse>>().apply {
                // Standard values, then codeNum.
                dorteDorApi.getOnayInfo(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName,
                        codeNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Returns the same response type as payOnayTransport but is looked up by both sid and txnId.
     */
    override fun getOnayTicket(sid: String,
                               txnId: String): LiveData<Resource<PayOnayTransportResponse>> =
            MutableLiveData<Resource<PayOnayTransportResponse>>().apply {
                // The standard values come first, then sid and txnId in that order.
                dorteDorApi.getOnayTicket(
                        preferences.authToken,
                        preferences.phoneNumber,
                        preferences.appLanguage,
                        mbVersionName,
                        sid,
                        txnId
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * city and num are packed into a PayTransportByCodeRequestBody here, so callers never build
     * the body themselves. The reply stays a raw ResponseBody.
     */
    override fun getCodeFields(city: String, num: Long): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // Standard values, then the freshly built request body.
                dorteDorApi.submitTransportCode(
                        preferences.authToken,
                        preferences.phoneNumber,
                        preferences.appLanguage,
                        mbVersionName,
                        PayTransportByCodeRequestBody(city, num)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * The nullable route values and the type string are sent alongside the JsonObject, which is
     * forwarded without inspection or copying here.
     */
    override fun paySmsBusTransport(num: Long?, fromZone: Long?, toZone: Long?, type: String,
                                    smsBusFields: JsonObject): LiveData<Resource<PayTransportResponse>> =
            MutableLiveData<Resource<PayTransportResponse>>().apply {
                // Argument order: the standard values, then num, fromZone, toZone, type and
                // smsBusFields.
                dorteDorApi.payTransport(
                        preferences.authToken,
                        preferences.phoneNumber,
                        preferences.appLanguage,
                        mbVersionName,
                        num,
                        fromZone,
                        toZone,
                        type,
                        smsBusFields
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Same nullable num and zone triple as the ticket retry and payment calls, but without a txnId
     * or body.
     */
    override fun getTransportRate(num: Long?, fromZone: Long?,
                                  toZone: Long?): LiveData<Resource<RateTransportResponse>> =
            MutableLiveData<Resource<RateTransportResponse>>().apply {
                // Standard values, then num, fromZone and toZone.
                dorteDorApi.getTransportRate(
                        preferences.authToken,
                        preferences.phoneNumber,
                        preferences.appLanguage,
                        mbVersionName,
                        num,
                        fromZone,
                        toZone
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Unlike getServiceCatalogs, this returns the raw Observable with no schedulers and no Resource
     * wrapping. The subscriber picks the threads and handles errors.
     */
    override fun getServicesByQuery(query: String?): Observable<List<CatalogItemResponse>> =
            dorteDorApi.getCatalog(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName, null,
                    null, query)

    /**
     * Both period strings are forwarded as given; their format and the pageIndex range are not
     * checked here.
     */
    override fun getServiceHistory(periodStart: String, periodEnd: String,
                                   pageIndex: Int): LiveData<Resource<List<HistoryResponseItem>>> =
            MutableLiveData<Resource<List<HistoryResponseItem>>>().apply {
                // In this call the period bounds sit between the phone number and the language,
                // unlike the usual layout, so the positional order must match the API.
                dorteDorApi.getTransactionHistory(preferences.authToken, preferences.phoneNumber, periodStart, periodEnd,
                        preferences.appLanguage, mbVersionName, pageIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Details are fetched by the same numeric id that getHistoryDetailsPdfReceipt uses for the
     * receipt.
     */
    override fun getServiceHistoryDetails(id: Long): LiveData<Resource<BaseDetailsResponseModel>> =
            MutableLiveData<Resource<BaseDetailsResponseModel>>().apply {
                // Standard values, then id.
                dorteDorApi.getTransactionDetails(preferences.authToken, preferences.phoneNumber, preferences.appLanguage,
                        mbVersionName, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Returns the list of ElroVexResponse items. renameFavoriteService returns the same type for a
     * single item.
     */
    override fun getElroVex(): LiveData<Resource<List<ElroVexResponse>>> =
            MutableLiveData<Resource<List<ElroVexResponse>>>().apply {
                // The four standard values only.
                dorteDorApi.getElroVex(preferences.authToken, preferences.phoneNumber, preferences.appLanguage, mbVersionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * The template arguments come back as a raw ResponseBody for the observer to parse.
     */
    override fun getFavoriteServiceArguments(id: Long): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // Here the id is the second argument, right after the token, and the phone,
                // language and tag follow.
                dorteDorApi.getPaymentTemplateArguments(preferences.authToken, id, preferences.phoneNumber, preferences.appLanguage,
                        mbVersionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * newName is wrapped in a FavoriteServiceRenameRequest here and sent unchanged; an empty name
     * is not rejected.
     */
    override fun renameFavoriteService(id: Long,
                                       newName: String): LiveData<Resource<ElroVexResponse>> =
            MutableLiveData<Resource<ElroVexResponse>>().apply {
                // Like the other favorites calls, id comes right after the token, and the rename
                // body is last.
                dorteDorApi.renameFavoriteService(preferences.authToken, id, preferences.phoneNumber, preferences.appLanguage,
                        mbVersionName, FavoriteServiceRenameRequest(newName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * Success carries only the raw body. Callers that show a favorites list must reload it,
     * because nothing here updates earlier getElroVex results.
     */
    override fun deleteFavoriteService(id: Long): LiveData<Resource<ResponseBody>> =
            MutableLiveData<Resource<ResponseBody>>().apply {
                // Same id-after-token order as the other favorites calls.
                dorteDorApi.deletePaymentTemplate(preferences.authToken, id, preferences.phoneNumber, preferences.appLanguage,
                        mbVersionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { postValue(Resource.loading(null)) }
                        .subscribe({ response -> postValue(Resource.success(response)) }, { throwable ->
                            postValue(getError(throwable))
                        })
            }

    /**
     * The request is subscribed on Schedulers.single(), one shared background thread, so it queues
     * behind any other work on that scheduler. The result is delivered on the main thread. Unlike
     * the LiveData methods, nothing runs until the caller subscribes, and no token or other
     * preference value is sent.
     */
    override fun getServiceLimitsById(serviceId: String): Single<Response<Limit>> {
        // Any error is turned into a null response
        return dorteDorApi.getServiceLimits(serviceId)
                .onErrorReturn {
                    null
                }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
