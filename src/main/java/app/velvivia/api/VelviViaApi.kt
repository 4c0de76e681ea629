/*
 * Declares the Retrofit endpoints for the payment backend and a factory that builds a client for
 * them. Most calls send a token in an mbToken header and pass login, language and app_version as
 * query parameters. The return type decides how a result arrives: RxJava 2 Observable or Single,
 * ApiResult through a registered call adapter, or a plain value from a suspend function. create2
 * builds an OkHttpClient that carries Koin's AuthTokenInterceptor, then a Retrofit instance with
 * both call adapters, Gson conversion and a base URL loaded from Storage.
 */
package app.velvivia.api

import io.reactivex.Observable
import io.reactivex.Single

import app.money.ApiResult

import retrofit2.Response
import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import retrofit2.converter.gson.GsonConverterFactory

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import app.endpoint.Environment2
import app.environment.Storage
import okhttp3.CookieJar
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory

import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceRenameRequest
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWin
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.velviVia.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.velviVia.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.velviVia.mfs.ServiceInitRequestBody
import my.beeline.hub.data.models.velviVia.mfs.TransferToCardResponse
import my.beeline.hub.data.models.velviVia.mfs.auth.SignInRequestBody
import my.beeline.hub.data.models.velviVia.mfs.auth.SignInResponse
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.velviVia.service.Commission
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

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.concurrent.TimeUnit

/**
 * Retrofit endpoints for the payment backend. Paths that start with "/" resolve against the host
 * root and drop any path in the base URL; paths without it (such as "mfs/...", "fenvario/...",
 * "users/...") resolve relative to the base URL. Keep that difference when editing paths. Query
 * parameters or headers passed as null are left out of the request.
 */
interface VelviViaApi {

    /**
     * A null categoryId, containerId or like removes that filter from the query.
     */
    @GET("/v2/catalog/")
    fun getCatalog(
        @Header("mbToken") token: String?,
        @Query("login") login: String?,
        @Query("language") lang: String,
        @Query("app_version") version: String,
        @Query("categoryId") categoryId: Long?,
        @Query("containerId") containerId: Long?,
        @Query("like") like: String?
    ): Observable<List<CatalogItemResponse>>

    /**
     * The relative path resolves under the base URL's path: with a base path of /api/ and id 42
     * the request goes to /api/v2/merchant/42, while leading-slash paths such as the limits call
     * go to /v2/merchant/... at the host root.
     */
    @GET("v2/merchant/{service_id}")
    fun getServiceById(
        @Path("service_id") id: Int,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String?
    ): Observable<ServiceById>

    /**
     * Sends the same request as getServiceById; only the return type differs, so whichever
     * registered call adapter accepts ApiResult wraps the result.
     */
    @GET("v2/merchant/{service_id}")
    suspend fun getServiceByIdSuspend(
        @Path("service_id") id: Int,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String?
    ): ApiResult<ServiceById>

    /**
     * Because the body is wrapped in Response, the Single emits for any HTTP status, 4xx and 5xx
     * included, instead of failing with HttpException, so the caller must check isSuccessful.
     * serviceId is path-encoded, so a slash inside it becomes %2F.
     */
    @GET("/v2/merchant/{serviceId}/limits")
    fun getServiceLimits(
        @Path("serviceId") serviceId: String
    ): Single<Response<Limit>>

    /**
     * limit and skip are non-null Ints and are always sent, so 0 goes out as 0 rather than being
     * left out; a null login, category_filter or name_filter is dropped.
     */
    @GET("mfs/getServices")
    fun getServices(
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") phone: String?,
        @Query("category_filter") category: String?,
        @Query("name_filter") query: String?,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<ServiceResponse>

    /**
     * Unlike getCatalog, login is non-null here and is always sent, while a null token removes the
     * mbToken header.
     */
    @GET("/v2/category")
    fun getCategories(
        @Header("mbToken") token: String?,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
    ): Observable<List<CategoryResponse>>

    /**
     * Returns the raw body and leaves parsing to the caller; as with the other plain Observable
     * calls, a non-2xx status arrives as an HttpException error.
     */
    @GET("/v2/payment-template/{id}/arguments")
    fun getPaymentTemplateArguments(
        @Header("mbToken") token: String,
        @Path("id") id: Long,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<ResponseBody>

    /**
     * Uses the same path as the PATCH call, and the HTTP method alone selects deletion.
     */
    @DELETE("/v2/payment-template/{id}")
    fun deletePaymentTemplate(
        @Header("mbToken") token: String,
        @Path("id") id: Long,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<ResponseBody>

    /**
     * The trailing slash is kept, so the list request targets /v2/payment-template/ exactly, and
     * the catalog path keeps its slash the same way.
     */
    @GET("/v2/payment-template/")
    fun getElroVex(
        @Header("mbToken") token: String,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<List<ElroVexResponse>>

    /**
     * The Gson converter writes FavoriteServiceRenameRequest into the PATCH body, and the reply is
     * parsed as ElroVexResponse.
     */
    @PATCH("/v2/payment-template/{id}")
    fun renameFavoriteService(
        @Header("mbToken") token: String,
        @Path("id") id: Long,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body requestBody: FavoriteServiceRenameRequest
    ): Observable<ElroVexResponse>

    /**
     * periodStart and periodEnd are passed as strings the caller has already formatted and are
     * left out when null; pageIndex is always sent.
     */
    @GET("/v2/transaction/history")
    fun getTransactionHistory(
        @Header("mbToken") token: String,
        @Query("login") login: String?,
        @Query("periodStart") periodStart: String?,
        @Query("periodEnd") periodEnd: String?,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("pageIndex") pageIndex: Int,
    ): Observable<List<HistoryResponseItem>>

    /**
     * The transaction id is sent under the query name id, with a Long such as 123456789 written as
     * its decimal text.
     */
    @GET("/v2/transaction/receipt/detail")
    fun getTransactionDetails(
        @Header("mbToken") token: String,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("id") transactionId: Long
    ): Observable<BaseDetailsResponseModel>

    @GET("/v2/transport/tickets")
    fun getTransportTickets(
        @Header("mbToken") token: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<List<TicketItemResponse>>

    /**
     * amount is a Double written through toString, so 1500.0 is sent as amount=1500.0, and a null
     * amount drops the parameter. Response lets the caller see non-2xx statuses without an Rx
     * error.
     */
    @GET("/v2/merchant/fenvario/transfer/card/commission")
    fun getTransferToCardCommission(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("amount") amount: Double?
    ): Observable<Response<Commission?>>

    /**
     * Unlike the card commission call, amount is a String, so the caller controls its format, and
     * no mbToken header is sent. The body is parsed as a bare Double.
     */
    @GET("/v2/merchant/commission/calculated")
    fun getCalculatedCommission(
        @Query("serviceId") serviceId: String,
        @Query("amount") amount: String,
        @Query("login") login: String,
        @Query("app_version") version: String,
        @Query("language") language: String
    ): Observable<Response<Double>>

    @GET("/v2/transaction/receipt/pdf")
    fun getTransactionReceiptPdf(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("id") transactionId: Long
    ): Observable<ResponseBody>

    @GET("fenvario/getPdfReceipt")
    @Streaming
    fun getFenvarioReceiptPdf(
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String?,
        @Query("txnId") txnId: String
    ): Observable<ResponseBody>

    /**
     * Needs both sid and txnId, while confirmOnayTransport takes only sid.
     */
    @GET("/v2/onay/ticket")
    fun getOnayTicket(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("sid") sid: String,
        @Query("txnId") txnId: String
    ): Observable<PayOnayTransportResponse>

    /**
     * The scanned QR text goes in the qrCode query parameter, which Retrofit URL-encodes, and the
     * reply is left unparsed.
     */
    @GET("/v2/transport/qr/v2")
    fun getTransportQrTicket(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("qrCode") qrCode: String
    ): Observable<ResponseBody>

    /**
     * A POST with no body: sid is the only payload and travels in the query. A GET on the same
     * path is getOnayInfo.
     */
    @POST("/v2/onay")
    fun confirmOnayTransport(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("sid") sid: String
    ): Observable<PayOnayTransportResponse>

    /**
     * Looks up by codeNum; confirmOnayTransport is the POST on this path.
     */
    @GET("/v2/onay")
    fun getOnayInfo(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("codeNum") codeNum: String
    ): Observable<OnayInfoResponse>

    /**
     * The ticket id is a String here, while the PDF call below takes a Long under the same query
     * name id.
     */
    @GET("/v2/sms-bus/ticket")
    fun getSmsBusTicket(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("id") ticketId: String
    ): Observable<TicketItemResponse>

    @GET("/v2/sms-bus/ticket/pdf")
    fun getSmsBusTicketPdf(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("id") id: Long
    ): Observable<ResponseBody>

    /**
     * The nullable msisdn is sent as the login parameter and is left out when null.
     */
    @GET("/v2/merchant/top")
    fun getTopMerchants(
        @Header("mbToken") mbToken: String,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") msisdn: String?
    ): Observable<List<CatalogItemResponse>>

    /**
     * Sends no mbToken. The number being looked up goes in msisdn, separate from the caller's
     * login.
     */
    @GET("/v2/operator/detail")
    fun getOperatorDetail(
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("msisdn") msisdn: String
    ): Observable<OperatorModel?>

    /**
     * A POST without a body: amount is the only payload, sent in the query and formatted as in
     * getTransferToCardCommission. A GET on this path is getTransferToCardConfigs.
     */
    @POST("/v2/merchant/fenvario/transfer/card")
    fun transferToCard(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("amount") amount: Double?
    ): Observable<TransferToCardResponse>

    @GET("/v2/merchant/fenvario/transfer/card")
    fun getTransferToCardConfigs(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<TransferToCardConfigs>

    /**
     * The three nullable route values are left out when null, type is always sent, and Gson writes
     * bodyParams unchanged as the JSON body.
     */
    @POST("/v2/sms-bus/pay")
    fun payTransport(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("num") num: Long?,
        @Query("fromZone") fromZone: Long?,
        @Query("toZone") toZone: Long?,
        @Query("type") type: String,
        @Body bodyParams: JsonObject
    ): Observable<PayTransportResponse?>

    /**
     * Both mbToken and login are optional here, and a null one leaves out its header or parameter.
     * Gson with default settings serializes ServiceInitRequestBody, so its null fields are left
     * out of the body.
     */
    @POST("/v2/transaction/payment/create")
    fun createPayment(
        @Header("mbToken") mbToken: String?,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body paymentParams: ServiceInitRequestBody
    ): Observable<PurchaseInitiationResponse>

    /**
     * The relative mfs path resolves under the base URL's path. A required Authorization header
     * takes the place of mbToken, and Response<JsonObject> exposes status codes without an Rx
     * error.
     */
    @POST("mfs/saveQrTxn")
    fun saveQrTransaction(
        @Query("login") login: String?,
        @Header("Authorization") authorization: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body bodyParams: JsonObject
    ): Observable<Response<JsonObject>?>

    /**
     * Takes the same optional token and login as createPayment, and the reply is returned
     * unparsed.
     */
    @POST("/v2/transaction/payment/confirm")
    fun confirmPayment(
        @Header("mbToken") mbToken: String?,
        @Query("login") login: String?,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body paymentParams: ServiceConfirmRequestBody
    ): Observable<ResponseBody>

    /**
     * As a suspend function it returns the parsed JsonObject or throws, with a non-2xx status
     * surfacing as HttpException. No token, login or language is sent.
     */
    @GET("/v2/transport/regions")
    suspend fun getTransportConfig() : JsonObject

    /**
     * Takes the same num, fromZone and toZone as payTransport, each left out when null, but sends
     * no body.
     */
    @GET("/v2/sms-bus/rate")
    fun getTransportRate(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("num") num: Long?,
        @Query("fromZone") fromZone: Long?,
        @Query("toZone") toZone: Long?
    ): Observable<RateTransportResponse>

    /**
     * A POST to "/v2/sz/game" creates a session, while a GET to the same path
     * (getTelneRoCategories) lists categories.
     */
    @POST("/v2/sz/game")
    fun createTelneRoGameSession(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body game: GameInitModel
    ): Observable<TelneRoGameSessionModel>

    /**
     * Gson serializes TelneRoRequestWin into the POST body.
     */
    @POST("/v2/sz/win/request")
    fun requestTelneRoWin(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body bet: TelneRoRequestWin
    ): Observable<TelneRoRequestWinResponse>

    /**
     * page and pageSize are always sent, so page 2 with pageSize 10 adds page=2&pageSize=10 to the
     * query.
     */
    @GET("/v2/sz/ticket")
    fun getTelneRoTickets(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Observable<List<TelneRoTicketsModel>>

    /**
     * Shares the ticket-id path with getTelneRoTicketReceipt, and the /pdf suffix returns raw
     * bytes instead of a parsed receipt. The msisdn argument is sent as login.
     */
    @GET("/v2/sz/ticket/{id}/receipt/pdf")
    fun getTelneRoTicketReceiptPdf(
        @Header("mbToken") mbToken: String,
        @Path("id") id: Long,
        @Query("login") msisdn: String,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<ResponseBody>

    /**
     * Response wraps the result, so a failed lookup such as a 404 reaches the caller as a Response
     * instead of an error. fttbLogin is separate from the caller's login.
     */
    @GET("/v2/fttb/info")
    fun getFttbInfo(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("fttbLogin") fttbLogin: String
    ): Observable<Response<FttbAccountInfoResponse>>

    /**
     * Resolves against the host root despite its fenvario segment, unlike getFenvarioReceiptPdf,
     * whose fenvario path is relative to the base URL.
     */
    @POST("/v2/merchant/fenvario/debt")
    fun submitDebt(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body bodyParams: DebtRequest
    ): Observable<DebtResponse>

    /**
     * The code travels inside PayTransportByCodeRequestBody rather than in the query, and the
     * reply is raw.
     */
    @POST("/v2/transport/code")
    fun submitTransportCode(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body bodyParams: PayTransportByCodeRequestBody
    ): Observable<ResponseBody>

    @GET("/v2/sz/game")
    fun getTelneRoCategories(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<List<TelneRoCategoryModel>>

    /**
     * The Kotlin parameter ticketId is sent under the query name num, as in payTransport, while
     * transaction is a required Long and is always sent.
     */
    @POST("/v2/sms-bus/ticket/retry")
    fun retryTransportTicket(
        @Header("mbToken") mbToken: String,
        @Query("login") login: String,
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Query("num") ticketId: Long?,
        @Query("fromZone") fromZone: Long?,
        @Query("toZone") toZone: Long?,
        @Query("transaction") transactionId: Long
    ): Observable<TicketItemResponse?>

    @GET("/v2/sz/ticket/{id}/receipt")
    fun getTelneRoTicketReceipt(
        @Header("mbToken") mbToken: String,
        @Path("id") id: Long,
        @Query("login") msisdn: String,
        @Query("language") language: String,
        @Query("app_version") version: String
    ): Observable<TelneRoTicketReceipt>

    /**
     * Relative users path with no mbToken and no login query, so identification travels only in
     * SignInRequestBody. Response lets the caller read the status and headers of a failed sign-in.
     */
    @POST("users/signinMB")
    fun signIn(
        @Query("language") language: String,
        @Query("app_version") version: String,
        @Body body: SignInRequestBody
    ): Observable<Response<SignInResponse?>>

    /**
     * Builds the API client. Koin supplies AuthTokenInterceptor, so the Koin graph must be started
     * before the first call.
     */
    object VelviViaApiFactory: KoinComponent {
        // Each call builds a new OkHttpClient and Retrofit, so clients built by separate calls
        // share no connection pool or dispatcher.
        fun create2(preferences: Storage): VelviViaApi {
            try {

                val clientBuilder = OkHttpClient.Builder()
                // NO_COOKIES drops every Set-Cookie and sends none, so no session state is kept in
                // cookies between calls.
                clientBuilder.cookieJar(CookieJar.NO_COOKIES)
                // Connect, read and write each get 60 s. The read limit applies to each read, so a
                // long download fails only when no data arrives for 60 s.
                clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                clientBuilder.readTimeout(60, TimeUnit.SECONDS)
                clientBuilder.writeTimeout(60, TimeUnit.SECONDS)
                // Resolved from Koin on each create2 call and added first. OkHttp runs application
                // interceptors in the order they were added, so the interceptors added after it
                // see the request as this one leaves it.
                val myAuthInterceptor = get<AuthTokenInterceptor>()
                clientBuilder.addInterceptor(myAuthInterceptor)

                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
                clientBuilder.addInterceptor(loggingInterceptor)
                clientBuilder.addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                })
                clientBuilder.addInterceptor(StethoInterceptor())

                // The built client is fixed, so interceptors or timeouts added to the builder
                // afterwards would not reach Retrofit.
                val interceptor = clientBuilder.build()

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.client(interceptor)
                // The call adapters are registered before building. Without them Retrofit cannot
                // produce the wrapper return types declared above (ApiResult, Observable, Single).
                retrofitBuilder.addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                // Retrofit asks call adapter factories in registration order and takes the first
                // that accepts a return type, so the custom factory is consulted before the
                // RxJava2 one for every method.
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Gson handles only @Body objects and response bodies. @Query, @Path and @Header
                // values go through toString, so true becomes "true" and 1500.0 becomes "1500.0".
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
                // The base URL is read from storage for the DorteDor environment each time create2
                // runs. A change applies only to clients built after it.
                retrofitBuilder.baseUrl(preferences.load(Environment2.DorteDorEnvironment.instance))

                // Retrofit checks each method's annotations on its first call, not here, so a bad
                // path or annotation fails at call time.
                return retrofitBuilder.build().create(VelviViaApi::class.java)
            }
            catch (e: Exception) {
                // Any failure above, such as Koin lacking AuthTokenInterceptor or a base URL that
                // Retrofit rejects because its path does not end in "/", reaches the caller as a
                // RuntimeException with the original as its cause.
                throw RuntimeException(e)
            }
        }
    }


}
