/*
 * Wraps the payment-service endpoints of DorteDorAPI, DorteDorAPINoRedirect and PriceplanApi for
 * the UI layer, adding the session values each request needs from Preferences. Most methods follow
 * one pattern: they create a MutableLiveData, subscribe to the API call on the io scheduler and
 * observe on the Android main thread. They set Resource.loading when the subscription starts and
 * hand the outcome to handleSuccess, handleEmptySuccess or handleError from BaseRepositoryImpl. A
 * few methods instead return the raw Observable, a Single or a suspend result, which leaves
 * threading and errors to the caller. Between calls the class holds only the injected APIs, the
 * Preferences instance and a device string built once in the constructor.
 */
package my.beeline.hub.data.repository.beeline_pay

import app.money.ApiResult
import priceplan.PriceplanApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.beeline_pay.category.CategoryResponse
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceRenameRequest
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
import my.beeline.hub.data.models.beeline_pay.transport.PayTransportByCodeRequestBody
import my.beeline.hub.data.models.beeline_pay.transport.PayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.RateTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.network.beeline_pay.DorteDorAPINoRedirect
import my.beeline.hub.ui.beeline_pay_services.banners.models.BannerInfo
import my.beeline.hub.ui.beeline_pay_services.banners.models.Banners
import okhttp3.ResponseBody
import retrofit2.Response
import android.annotation.SuppressLint

/**
 * Every Rx subscribe in the class drops the Disposable it returns, which is what the CheckResult
 * lint check would flag. Because nothing keeps that Disposable, no request started here can be
 * cancelled. Each one runs until the API emits a result or an error, and it writes into its
 * LiveData even if no observer is left.
 */
@SuppressLint("CheckResult")
class DorteDorRepositoryImpl(
    private val dorteDorApi: DorteDorAPI,
    private val apiNoRedirect: DorteDorAPINoRedirect,
    private val api: PriceplanApi,
    val preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(Gson()), DorteDorRepository {

    /**
     * Built once when the repository is constructed from the prefix and the installed app's
     * versionName. Most calls send it as the device argument, so a new version name only takes
     * effect in a new instance.
     */
    private val mbVersionName = "mb_android_" + packageInfoService.versionName

    /**
     * Unlike most methods here, this sends authToken but no phone number or device string. It
     * takes version and login from the caller, and the arguments reach DorteDorAPI.getTopServices
     * by position, so their order must match that method.
     */
    override fun getTopServices(
        version: String,
        login: String
    ): LiveData<Resource<List<CatalogItemResponse>>> {
        // A fresh LiveData is made on every call, so two calls start two requests that share no
        // results.
        val liveData = MutableLiveData<Resource<List<CatalogItemResponse>>>()
        // The request starts as soon as the method runs, not when the LiveData gains an observer.
        // subscribeOn only moves the upstream work to the io thread, so the doOnSubscribe callback
        // runs on the calling thread. It sets liveData.value there, and LiveData.setValue must run
        // on the main thread, so this and every method like it must be called from the main
        // thread. Later values come back on the main thread through observeOn.
        dorteDorApi.getTopServices(preferences.authToken, version, preferences.appLanguage, login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        // Returned right after subscribing, so an observer normally sees the loading Resource
        // first and then whatever handleSuccess or handleError posts.
        return liveData
    }

    /**
     * Sends no auth token. category and query may be null, and limit and skip reach the API
     * unchanged. No paging position is kept here, so the caller must track which slice it asked
     * for.
     */
    override fun getServices(
        version: String,
        login: String,
        category: String?,
        query: String?,
        limit: Int,
        skip: Int
    ): LiveData<Resource<ServiceResponse>> {
        val liveData = MutableLiveData<Resource<ServiceResponse>>()
        dorteDorApi.getServices(version, preferences.appLanguage, login, category, query, limit, skip)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Token, phone and language are read from Preferences when the call is made. A changed app
     * language or a refreshed token is therefore used by the next request without rebuilding the
     * repository. A null categoryId or containerId is forwarded as null.
     */
    override fun getServiceCatalogs(
        categoryId: Long?,
        containerId: Long?,
        query: String?
    ): LiveData<Resource<List<CatalogItemResponse>>> {
        val liveData = MutableLiveData<Resource<List<CatalogItemResponse>>>()
        dorteDorApi.getServiceCatalogs(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            categoryId,
            containerId,
            query
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Unlike getServiceCatalogs, this returns the raw Observable without subscribeOn, observeOn or a
     * loading state. The caller decides the threads and must handle errors itself. Category and
     * container are passed as null, so only the query narrows the result.
     */
    override fun getServicesByQuery(query: String?): Observable<List<CatalogItemResponse>> =
        dorteDorApi.getServiceCatalogs(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            null,
            null,
            query
        )

    /**
     * As in getTopServices, version and login come from the caller. This call sends no token and
     * puts serviceId first. The suspend method getService hits a matching endpoint but returns an
     * ApiResult instead of LiveData.
     */
    override fun getServicesById(
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ServiceById>> {
        val liveData = MutableLiveData<Resource<ServiceById>>()
        dorteDorApi.getServicesById(serviceId, version, preferences.appLanguage, login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * The phone parameter is the number being looked up and goes last, after the account's own
     * number from Preferences. No auth token is sent.
     */
    override fun getOperatorByPhone(phone: String): LiveData<Resource<OperatorModel>> {
        val liveData = MutableLiveData<Resource<OperatorModel>>()
        dorteDorApi.getOperatorByPhone(
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            phone
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * num, fromZone and toZone are all nullable and forwarded unchanged. A request without zones
     * is therefore sent with nulls rather than rejected here.
     */
    override fun getTransportRate(
        num: Long?,
        fromZone: Long?,
        toZone: Long?
    ): LiveData<Resource<RateTransportResponse>> {
        val liveData = MutableLiveData<Resource<RateTransportResponse>>()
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
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Takes the same route values as getTransportRate plus a txnId of type Long.
     * getTransportTicket takes its txnId as a String, so callers must supply the type each method
     * expects.
     */
    override fun getTransportTicketRetry(
        num: Long?,
        fromZone: Long?,
        toZone: Long?,
        txnId: Long
    ): LiveData<Resource<TicketItemResponse>> {
        val liveData = MutableLiveData<Resource<TicketItemResponse>>()
        dorteDorApi.getTransportTicketRetry(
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
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Uses named arguments, so the order at this call site does not have to match DorteDorAPI.
     * type and the smsBusFields JSON object are passed through without any checks.
     */
    override fun paySmsBusTransport(
        num: Long?, fromZone: Long?, toZone: Long?, type: String, smsBusFields: JsonObject
    ): LiveData<Resource<PayTransportResponse>> {
        val liveData = MutableLiveData<Resource<PayTransportResponse>>()
        dorteDorApi.paySmsBusTransport(
            token = preferences.authToken,
            phone = preferences.phoneNumber,
            lang = preferences.appLanguage,
            device = mbVersionName,
            num = num,
            fromZone = fromZone,
            toZone = toZone,
            type = type,
            smsbusFields = smsBusFields
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Wraps city and num in a PayTransportByCodeRequestBody and returns the raw ResponseBody.
     * Every method here whose result is a ResponseBody goes through handleEmptySuccess, and every
     * typed result goes through handleSuccess.
     */
    override fun getCodeFields(city: String, num: Long): LiveData<Resource<ResponseBody>> {
        val body = PayTransportByCodeRequestBody(city, num)
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.getCodeFields(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * txnId is a String here, unlike the Long used by getTransportTicketRetry and
     * getTransportTicketPdf.
     */
    override fun getTransportTicket(txnId: String): LiveData<Resource<TicketItemResponse>> {
        val liveData = MutableLiveData<Resource<TicketItemResponse>>()
        dorteDorApi.getTransportTicket(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            txnId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Takes no filter arguments; the ticket list is scoped only by the token and phone number in
     * Preferences.
     */
    override fun getTransportTickets(): LiveData<Resource<List<TicketItemResponse>>> {
        val liveData = MutableLiveData<Resource<List<TicketItemResponse>>>()
        dorteDorApi.getTransportTickets(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * The ticket PDF comes back as a raw ResponseBody through handleEmptySuccess, so reading its
     * bytes is left to whoever observes the LiveData.
     */
    override fun getTransportTicketPdf(txnId: Long): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.getTransportTicketPdf(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            txnId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * This is returned as a raw Observable, so scheduling and error handling are left to the
     * subscriber. Only getServiceCatalogs-style LiveData wrappers post a loading state.
     */
    override fun getFttbAccountInfo(fttbLogin: String): Observable<Response<FttbAccountInfoResponse>> =
        dorteDorApi.getFttbAccountInfo(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            fttbLogin
        )

    /**
     * codeNum is forwarded unchanged as the last argument. The response is a typed model, so it
     * goes through handleSuccess.
     */
    override fun getOnayInfo(codeNum: String): LiveData<Resource<OnayInfoResponse>> {
        val liveData = MutableLiveData<Resource<OnayInfoResponse>>()
        dorteDorApi.getOnayInfo(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            codeNum
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * sid and txnId are both strings and are passed in that order after the device string.
     */
    override fun getOnayTicket(
        sid: String,
        txnId: String
    ): LiveData<Resource<PayOnayTransportResponse>> {
        val liveData = MutableLiveData<Resource<PayOnayTransportResponse>>()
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
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Sends only sid with the session values. The LiveData carries the same
     * PayOnayTransportResponse type that getOnayTicket returns.
     */
    override fun payOnayTransport(sid: String): LiveData<Resource<PayOnayTransportResponse>> {
        val liveData = MutableLiveData<Resource<PayOnayTransportResponse>>()
        dorteDorApi.payOnayTransport(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            sid
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Runs in the caller's coroutine with no Rx scheduling and no Resource wrapper, so an
     * exception from api.getBanners reaches the caller directly. Banners are requested for
     * preferences.subAccount, not for the phone number the other calls send.
     */
    override suspend fun getBanners(): Banners = Banners(
        api.getBanners(preferences.subAccount).map {
            // title, description, event and bannerId fall back to an empty string when null, so a
            // banner with a null title becomes a BannerInfo whose title is "". imageUrl,
            // buttonText, url, deliveryUrl and activateUrl are passed on as they are.
            BannerInfo(
                it.title.orEmpty(),
                it.description.orEmpty(),
                it.imageUrl,
                it.buttonText,
                it.url,
                it.event.orEmpty(),
                it.bannerId.orEmpty(),
                it.deliveryUrl,
                it.activateUrl
            )
        }
    )

    /**
     * Takes no caller input; the category list depends only on the token, phone, language and
     * device string.
     */
    override fun getCategories(): LiveData<Resource<List<CategoryResponse>>> {
        val liveData = MutableLiveData<Resource<List<CategoryResponse>>>()
        dorteDorApi.getCategories(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Returns a list of ElroVexResponse, while renameFavoriteService returns a single item of the
     * same type.
     */
    override fun getElroVex(): LiveData<Resource<List<ElroVexResponse>>> {
        val liveData = MutableLiveData<Resource<List<ElroVexResponse>>>()
        dorteDorApi.getElroVex(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * The id goes second, between token and phone, unlike most methods, where caller values come
     * last; deleteFavoriteService uses the same order. The reply is a raw ResponseBody, so parsing
     * the arguments is left to the observer.
     */
    override fun getFavoriteServiceArguments(id: Long): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.getFavoriteServiceArguments(
            preferences.authToken,
            id,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * The result is a raw ResponseBody handled by handleEmptySuccess. Nothing in this repository
     * reloads the getElroVex list afterwards, so a caller must request it again to see the change.
     */
    override fun deleteFavoriteService(id: Long): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.deleteFavoriteService(
            preferences.authToken,
            id,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * newName is wrapped in a FavoriteServiceRenameRequest and sent as the request body. Named
     * arguments keep this call independent of the API's parameter order.
     */
    override fun renameFavoriteService(
        id: Long, newName: String
    ): LiveData<Resource<ElroVexResponse>> {
        val liveData = MutableLiveData<Resource<ElroVexResponse>>()
        dorteDorApi.renameFavoriteService(
            token = preferences.authToken,
            serviceId = id,
            phone = preferences.phoneNumber,
            lang = preferences.appLanguage,
            device = mbVersionName,
            updateRequestBody = FavoriteServiceRenameRequest(newName)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * The amount is sent as a Double, with no rounding or range check here.
     */
    override fun transferToCard(amount: Double): LiveData<Resource<TransferToCardResponse>> {
        val liveData = MutableLiveData<Resource<TransferToCardResponse>>()
        dorteDorApi.transferToCard(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            amount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Takes no caller input; the configs depend only on the session values from Preferences.
     */
    override fun transferToCardConfigs(): LiveData<Resource<TransferToCardConfigs>> {
        val liveData = MutableLiveData<Resource<TransferToCardConfigs>>()
        dorteDorApi.transferToCardConfigs(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    // Errors are replaced by a null item instead of being passed downstream
    override fun getServiceLimitsById(serviceId: String): Single<Response<Limit>> =
        dorteDorApi.getServiceLimitsById(serviceId)
            .onErrorReturn { null }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The scanned qrCode string is forwarded unchanged and the reply is returned as a raw
     * ResponseBody, so parsing the fields is up to the observer.
     */
    override fun getQrFields(qrCode: String): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.getQrFields(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            qrCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * This is a suspend function that returns the API's ApiResult directly. No LiveData or
     * loading state is produced.
     */
    override suspend fun getService(
        version: String,
        login: String,
        serviceId: Int
    ): ApiResult<ServiceById> =
        dorteDorApi.getService(serviceId, version, preferences.appLanguage, login)

    /**
     * This goes through apiNoRedirect instead of dorteDorApi, so useRedirect selects the behaviour
     * the server applies. The result is handled as an empty-bodied response.
     */
    override fun getServiceByIdRedirect(
        useRedirect: Boolean,
        version: String,
        login: String,
        serviceId: Int
    ): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        // useRedirect goes first, ahead of serviceId, version, language and login. As with
        // getServicesById, no token or phone number is sent.
        apiNoRedirect.getServiceByIdRedirect(
            useRedirect, serviceId, version, preferences.appLanguage, login
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Sends the caller-built ServiceInitRequestBody as it is and delivers a typed
     * PurchaseInitiationResponse. confirmPayment, by contrast, returns a raw ResponseBody.
     */
    override fun initPayment(body: ServiceInitRequestBody): LiveData<Resource<PurchaseInitiationResponse>> {
        val liveData = MutableLiveData<Resource<PurchaseInitiationResponse>>()
        dorteDorApi.initPayment(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Each call posts a new request, and nothing here tracks one already in flight. Calling it
     * twice, for example on a double tap, therefore sends two confirmation requests.
     */
    override fun confirmPayment(body: ServiceConfirmRequestBody): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.confirmPayment(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * periodStart and periodEnd are strings passed without parsing, and they sit between phone and
     * language in the argument list. pageIndex is sent as given and each page arrives in its own
     * LiveData, so joining pages is up to the caller.
     */
    override fun getServiceHistory(
        periodStart: String, periodEnd: String, pageIndex: Int
    ): LiveData<Resource<List<HistoryResponseItem>>> {
        val liveData =
            MutableLiveData<Resource<List<HistoryResponseItem>>>()
        dorteDorApi.getServiceHistory(
            preferences.authToken, preferences.phoneNumber, periodStart, periodEnd,
            preferences.appLanguage, mbVersionName, pageIndex
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * As in getTopServices, version and login come from the caller. No token or phone number is
     * sent, and txnId is the last argument.
     */
    override fun getPdfReceipt(
        version: String,
        login: String,
        txnId: String
    ): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.getPdfReceipt(version, preferences.appLanguage, login, txnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Fetches the receipt by a Long history id along with the session values. getPdfReceipt
     * instead uses a String txnId with caller-given version and login.
     */
    override fun getHistoryDetailsPdfReceipt(id: Long): LiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        dorteDorApi.getHistoryDetailsPdfReceipt(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleEmptySuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

    /**
     * Follows the same flow as the other LiveData methods, with the lambdas spread over several
     * lines. The typed detail model goes through handleSuccess.
     */
    override fun getServiceHistoryDetails(id: Long): LiveData<Resource<BaseDetailsResponseModel>> {
        val liveData = MutableLiveData<Resource<BaseDetailsResponseModel>>()
        dorteDorApi.getServiceHistoryDetails(
            preferences.authToken, preferences.phoneNumber,
            preferences.appLanguage, mbVersionName, id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response ->
                handleSuccess(response, liveData)
            }, { error ->
                handleError(error, liveData)
            })
        return liveData
    }

    /**
     * The DebtRequest is sent unchanged as the body, after the session values, and the typed
     * DebtResponse goes through handleSuccess.
     */
    override fun getDebtByServiceName(bodyParams: DebtRequest): LiveData<Resource<DebtResponse>> {
        val liveData = MutableLiveData<Resource<DebtResponse>>()
        dorteDorApi.getDebtByServiceName(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            bodyParams
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = Resource.loading(null) }
            .subscribe({ response -> handleSuccess(response, liveData) },
                { error -> handleError(error, liveData) })
        return liveData
    }

}
