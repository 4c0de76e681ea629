/*
 * Declares the pay backend's HTTP calls for Retrofit. Each method is one request: its annotations
 * give the verb, path, headers and query parameters, and its return type says how the answer
 * arrives. Most calls send the mbToken header; the rest, sign-in among them, send none, and
 * saveQrTransaction sends Authorization instead. A call emits only when subscribed to. A type
 * wrapped in Response delivers non-2xx answers as a value with their status, whereas a bare model
 * type fails the stream with an error. The companion's create builds an instance with Gson and
 * RxJava 2 adapters.
 */
package my.beeline.hub.network.beeline_pay

import app.money.ApiResult
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import my.beeline.hub.data.models.beeline_pay.category.CategoryResponse
import my.beeline.hub.data.models.beeline_pay.favorites.ElroVexResponse
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceRenameRequest
import my.beeline.hub.data.models.beeline_pay.history.HistoryResponseItem
import my.beeline.hub.data.models.beeline_pay.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.beeline_pay.mfs.Auth.SignInRequestBody
import my.beeline.hub.data.models.beeline_pay.mfs.Auth.SignInResponse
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
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The pay backend (Environment.DorteDor), with the app's beeline_pay models. Its paths and
 * parameters are those of app.velvivia.api.VelviViaApi, the same service in the other version.
 */
interface DorteDorAPI {

    /**
     * A path that starts with a slash resolves from the host root and drops any path in the base
     * URL: a base of host/api/ gives host/v2/merchant/top. Paths with no leading slash, such as
     * mfs/getServices, keep the base path and give host/api/mfs/getServices.
     */
    @GET("/v2/merchant/top")
    fun getTopServices(
        @Header("mbToken") token: String,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String
    ): Observable<List<CatalogItemResponse>>

    /**
     * Sent without the token and paged by limit and skip. Retrofit omits a null category_filter or
     * name_filter from the URL entirely rather than sending it empty.
     */
    @GET("mfs/getServices")
    fun getServices(
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String,
        @Query("category_filter") category: String?,
        @Query("name_filter") query: String?,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<ServiceResponse>

    /**
     * The same null rule applies: a null categoryId, containerId or like drops that filter from
     * the request, and the trailing slash is part of the path sent.
     */
    @GET("/v2/catalog/")
    fun getServiceCatalogs(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("categoryId") categoryId: Long?,
        @Query("containerId") containerId: Long?,
        @Query("like") query: String?
    ): Observable<List<CatalogItemResponse>>

    /**
     * getServicesById and getService request the same path with the same parameters; one returns
     * an Observable for RxJava callers, the other suspends and returns ApiResult.
     */
    @GET("v2/merchant/{service_id}")
    fun getServicesById(
        @Path("service_id") serviceId: Int,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String
    ): Observable<ServiceById>

    @GET("v2/merchant/{service_id}")
    suspend fun getService(
        @Path("service_id") serviceId: Int,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String
    ): ApiResult<ServiceById>

    /**
     * Response keeps the status code and error body, so a non-2xx answer reaches the subscriber as
     * a value instead of failing the Single.
     */
    @GET("/v2/merchant/{serviceId}/limits")
    fun getServiceLimitsById(@Path("serviceId") serviceId: String): Single<Response<Limit>>

    /**
     * Sent without mbToken; besides login it passes the number to look up as msisdn.
     */
    @GET("/v2/operator/detail")
    fun getOperatorByPhone(
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("msisdn") msisdn: String
    ): Observable<OperatorModel>

    @GET("/v2/category")
    fun getCategories(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String
    ): Observable<List<CategoryResponse>>

    /**
     * The list, arguments, delete and rename calls all address /v2/payment-template, and the last
     * three add the template id to the path.
     */
    @GET("/v2/payment-template/")
    fun getElroVex(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String
    ): Observable<List<ElroVexResponse>>

    /**
     * The arguments come back as a raw ResponseBody, so the caller parses them itself.
     */
    @GET("/v2/payment-template/{id}/arguments")
    fun getFavoriteServiceArguments(
        @Header("mbToken") token: String,
        @Path("id") id: Long,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String
    ): Observable<ResponseBody>

    @DELETE("/v2/payment-template/{id}")
    fun deleteFavoriteService(
        @Header("mbToken") token: String,
        @Path("id") id: Long,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String
    ): Observable<ResponseBody>

    /**
     * PATCH sends only the rename body and returns the template as an ElroVexResponse.
     */
    @PATCH("/v2/payment-template/{id}")
    fun renameFavoriteService(
        @Header("mbToken") token: String,
        @Path("id") serviceId: Long,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Body updateRequestBody: FavoriteServiceRenameRequest
    ): Observable<ElroVexResponse>

    /**
     * Paged by pageIndex alone, with no page size sent. The period bounds go through exactly as
     * the caller formats them.
     */
    @GET("/v2/transaction/history")
    fun getServiceHistory(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("periodStart") periodStart: String,
        @Query("periodEnd") periodEnd: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<List<HistoryResponseItem>>

    @GET("/v2/transaction/receipt/detail")
    fun getServiceHistoryDetails(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("id") id: Long
    ): Observable<BaseDetailsResponseModel>

    @GET("/v2/transaction/receipt/pdf")
    fun getHistoryDetailsPdfReceipt(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("id") id: Long
    ): Observable<ResponseBody>

    @GET("fenvario/getPdfReceipt")
    @Streaming
    fun getPdfReceipt(
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String,
        @Query("txnId") txnId: String
    ): Observable<ResponseBody>

    @GET("/v2/transport/tickets")
    fun getTransportTickets(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String
    ): Observable<List<TicketItemResponse>>

    /**
     * The Kotlin parameter is named txnId, but the query key sent is id.
     */
    @GET("/v2/sms-bus/ticket")
    fun getTransportTicket(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("id") txnId: String
    ): Observable<TicketItemResponse>

    @GET("/v2/sms-bus/ticket/pdf")
    fun getTransportTicketPdf(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("id") txnId: Long
    ): Observable<ResponseBody>

    /**
     * A POST with no body. A null num, fromZone or toZone is left out of the query, so only the
     * route parts given are sent, along with the required transaction id.
     */
    @POST("/v2/sms-bus/ticket/retry")
    fun getTransportTicketRetry(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("num") num: Long?,
        @Query("fromZone") fromZone: Long?,
        @Query("toZone") toZone: Long?,
        @Query("transaction") txnId: Long
    ): Observable<TicketItemResponse>

    @GET("/v2/sms-bus/rate")
    fun getTransportRate(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("num") num: Long?,
        @Query("fromZone") fromZone: Long?,
        @Query("toZone") toZone: Long?
    ): Observable<RateTransportResponse>

    /**
     * The route goes in nullable query parameters, as for rate and retry. The fields go as a free
     * JsonObject body that Gson writes out unchanged, and type is required.
     */
    @POST("/v2/sms-bus/pay")
    fun paySmsBusTransport(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("num") num: Long?,
        @Query("fromZone") fromZone: Long?,
        @Query("toZone") toZone: Long?,
        @Query("type") type: String,
        @Body smsbusFields: JsonObject
    ): Observable<PayTransportResponse>

    /**
     * A transport payment by code posts a body, while the QR lookup below sends the scanned code
     * as a query parameter; both return a raw body for the caller to parse.
     */
    @POST("/v2/transport/code")
    fun getCodeFields(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Body body: PayTransportByCodeRequestBody
    ): Observable<ResponseBody>

    @GET("/v2/transport/qr/v2")
    fun getQrFields(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("qrCode") qrCode: String
    ): Observable<ResponseBody>

    /**
     * Onay info is looked up by codeNum. Paying and fetching the ticket are both keyed by sid, the
     * ticket also by txnId, and both return PayOnayTransportResponse.
     */
    @GET("/v2/onay")
    fun getOnayInfo(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("codeNum") codeNum: String
    ): Observable<OnayInfoResponse>

    @POST("/v2/onay")
    fun payOnayTransport(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("sid") sid: String
    ): Observable<PayOnayTransportResponse>

    @GET("/v2/onay/ticket")
    fun getOnayTicket(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("sid") sid: String,
        @Query("txnId") txnId: String
    ): Observable<PayOnayTransportResponse>

    /**
     * getFttbAccountInfo and getFttbDetails request the same path. This one sends the token and
     * the login, language and app_version parameters, the other only fttbLogin; both wrap the
     * answer in Response.
     */
    @GET("/v2/fttb/info")
    fun getFttbAccountInfo(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("fttbLogin") fttbLogin: String
    ): Observable<Response<FttbAccountInfoResponse>>

    @GET("/v2/fttb/info")
    fun getFttbDetails(@Query("fttbLogin") fttbLogin: String): Observable<Response<FttbAccountInfoResponse?>>

    /**
     * Sent without the token. Both values go out as the caller formats them, and the fee arrives
     * as a nullable Double inside Response, so the caller checks both the status and a null body.
     */
    @GET("/v2/merchant/commission/calculated")
    fun calculateCommission(
        @Query("serviceId") serviceId: String,
        @Query("amount") amount: String
    ): Observable<Response<Double?>>

    /**
     * The same path serves two calls: POST with an amount makes the transfer, and GET returns the
     * transfer configs.
     */
    @POST("/v2/merchant/fenvario/transfer/card")
    fun transferToCard(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Query("amount") amount: Double
    ): Observable<TransferToCardResponse>

    @GET("/v2/merchant/fenvario/transfer/card")
    fun transferToCardConfigs(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String
    ): Observable<TransferToCardConfigs>

    /**
     * A POST whose lookup goes in the DebtRequest body rather than in the query.
     */
    @POST("/v2/merchant/fenvario/debt")
    fun getDebtByServiceName(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Body bodyParams: DebtRequest
    ): Observable<DebtResponse>

    /**
     * Creating and confirming a payment are separate posts under /v2/transaction/payment, each
     * with its own body type.
     */
    @POST("/v2/transaction/payment/create")
    fun initPayment(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Body body: ServiceInitRequestBody
    ): Observable<PurchaseInitiationResponse>

    /** Records one QR payment step (the QR screens' statistic); authorised by the DorteDor token. */
    @POST("mfs/saveQrTxn")
    fun saveQrTransaction(
        @Query("login") login: String?,
        @Header("Authorization") authorization: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body bodyParams: JsonObject
    ): Observable<Response<JsonObject>?>

    /**
     * The confirmation comes back as a raw ResponseBody, not as a parsed model.
     */
    @POST("/v2/transaction/payment/confirm")
    fun confirmPayment(
        @Header("mbToken") token: String,
        @Query("login") phone: String,
        @Query("language") lang: String,
        @Query("app_version") device: String,
        @Body body: ServiceConfirmRequestBody
    ): Observable<ResponseBody>

    /** Sign-in sends no mbToken header: it is what gives the DorteDor token. */
    @POST("users/signinMB")
    fun signin(
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body body: SignInRequestBody
    ): Observable<Response<SignInResponse?>>

    /** Builds the API outside Koin, against the DorteDor URL that the environment settings give. */
    companion object Factory {
        // Each call builds a new Retrofit instance, with Gson for bodies and the RxJava 2 adapter
        // for Observable and Single returns. The base URL is read from the preferences at that
        // moment, so a later change of environment needs a new create. Retrofit throws if that URL
        // does not end in a slash.
        fun create(environmentPreferences: EnvironmentPreferences): DorteDorAPI =
            Retrofit.Builder()
                .baseUrl(environmentPreferences.loadUrl(Environment.DorteDor))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DorteDorAPI::class.java)
    }
}
