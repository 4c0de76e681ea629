/*
 * Declares the Retrofit endpoints of the mobile network API: settings, usage details, tariff
 * offers and orders, linked accounts, cookies, lottery, banners and related lookups. Older calls
 * return an RxJava Maybe that emits the parsed body or an error. Newer ones are suspend functions
 * returning either ApiResult or a plain model, so similar data can arrive in two styles. Most
 * paths carry the main account and a sub-account, and getBalance fills both segments from its
 * single account argument. @JvmSuppressWildcards keeps generic types such as List<AccountType>
 * free of wildcards in the signatures Retrofit reads by reflection.
 */
package app.network4

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.google.gson.JsonObject

import io.reactivex.Maybe

import app.money.ApiResult

import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.auth.AgnosticUserTypeResponse
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.models.b2b.zenlaLin.B2BZenlaLinFaqItemDto
import my.beeline.hub.data.models.velviVia.banners.BannersResponse
import my.beeline.hub.data.models.bls.CreateOrder
import my.beeline.hub.data.models.bls.OfferResponse
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.cookie.CookieConfigResponse
import my.beeline.hub.data.models.customerInfo.CustomerInfo
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.deeplink.DeeplinkRequest
import my.beeline.hub.data.models.deeplink.DeeplinkResponse
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.FttbDetailsResponse
import my.beeline.hub.data.models.details.PeriodResponse
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.data.models.details.PostpaidPeriodResponse
import my.beeline.hub.data.models.details.TransactionDetailResponse
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.data.models.weldetec.WeldeTecAccountsResponseItem
import my.beeline.hub.data.models.weldetec.WeldeTecPasswordResponse
import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.data.models.game.GameStatsResponse
import my.beeline.hub.data.models.link.LinkFttbResponse
import my.beeline.hub.data.models.notification.NotificationPage
import my.beeline.hub.data.models.offers.OffersRequest
import my.beeline.hub.data.models.offers.RoamingCountries
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.models.settings.SettingsPostBody
import my.beeline.hub.data.models.user.IdentificationRequest
import my.beeline.hub.data.models.user.IdentificationResponse

import okhttp3.ResponseBody

/**
 * Сервис-интерфейс API-сотовой сети
 */
@JvmSuppressWildcards
interface TelcoApiService {
    /**
     * Получения настроек пользователя
     */
    @GET("telco/v2/{account}/settings")
    fun getSettings(
            @Path("account") account: String
    ): Maybe<SettingsResponse>

    /**
     * Сохранения настроек пользователя
     */
    @PUT("telco/v2/{account}/settings")
    fun updateSettings(
            @Header("Device-Notification") isNotificationEnabled: Boolean,
            @Path("account") account: String,
            @Body body: SettingsPostBody
    ): Maybe<SettingsResponse>

    /**
     * Получение детализации сотовой сети
     */
    @GET("api/v2/details/{account}/{subAccount}/prepaid")
    fun getPrepaidDetails(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String,
            @Query("from") fromDate: String,
            @Query("to") toDate: String,
    ): Maybe<DetailedResponse>

    /**
     * Получение доступных отчетных периодов
     */
    @GET("api/v2/details/{account}/{subAccount}/prepaid/periods")
    fun getPrepaidPeriods(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String
    ): Maybe<PeriodResponse>

    /**
     * Получение деталей транзакции предоплаты
     */
    @POST("api/v2/details/{account}/{subAccount}/prepaid/transaction-details")
    fun getTransactionDetails(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String,
            @Body transaction: TransactionItem?
    ): Maybe<TransactionDetailResponse>

    /**
     * Получения тарифной сетки
     */
    @GET("telco/v2/{account}/accounts/{subaccount}/offers/velveria")
    fun getVelveRia(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Query("catalog") catalog: String?,
            @Query("blsChannelId") blsChannelId: String?,
            @Query("blsSalesChannelId") blsSalesChannelId: String?
    ): Maybe<VelveRia>

    /**
     * The body is a raw Gson JsonObject, so its fields are whatever the caller assembles and no
     * model class checks them. Orders use several endpoints on one base path. placeOrder posts to
     * orders and returns CreateOrderResponse, and this call posts to orders/execute. updateOrder
     * and connectOrder both PUT to orders/{orderId} and differ only in body type: JsonObject
     * versus a nullable CreateOrder.
     */
    @POST("telco/v2/{account}/accounts/{subaccount}/orders/execute")
    fun executeOrder(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Body data: JsonObject
    ): Maybe<ConnectOrderResponse>

    /**
     * Сервисы первого этапа получения услуги
     */
    @POST("telco/v2/{account}/accounts/{subaccount}/orders")
    fun placeOrder(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Body data: JsonObject
    ): Maybe<CreateOrderResponse>

    /**
     * Информация о пользователе
     */
    @GET("telco/v2/{account}/accounts/{subAccount}/type")
    fun getUserType(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String
    ): Maybe<UserTypeResponse>

    /**
     * Информация о пользователе
     */
    @GET("mb-backend/api/v1/userTypeCheck")
    fun getAgnosticUserType(): Maybe<AgnosticUserTypeResponse>

    /**
     * Каталог тарифных планов
     */
    @GET("telco/v2/{account}/accounts/{subAccount}/offers/velveria/catalog")
    fun getPricePlanCatalog(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String,
            @Query("blsChannelId") blsChannelId: String
    ): Maybe<PricePlanCatalog>

    /**
     * Uses the same URL and query as getPricePlanCatalog but as a suspend call wrapped in
     * ApiResult rather than a Maybe, so a path change must be made in both. Here blsChannelId is
     * non-null and always sent. getVelveRia and getOffers take nullable query values, which
     * Retrofit drops from the URL when null. For example, catalog = null, blsChannelId = "7" and
     * blsSalesChannelId = null yield only ?blsChannelId=7.
     */
    @GET("telco/v2/{account}/accounts/{subAccount}/offers/velveria/catalog")
    suspend fun fetchPricePlanCatalog(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String,
            @Query("blsChannelId") blsChannelId: String
    ): ApiResult<PricePlanCatalog>

    /**
     * Детализация постоплаты
     */
    @GET("telco/{account}/accounts/{subAccount}/postpaid/details")
    fun getPostpaidDetails(
            @Path("account") account: String,
            @Path("subAccount") subaccount: String,
            @Query("period") period: String
    ): Maybe<PostpaidDetailsResponse>

    /**
     * Детализация постоплаты
     */
    @GET("telco/{account}/accounts/{subAccount}/postpaid/details/periods")
    fun getPostpaidDetailsPeriod(
            @Path("account") account: String,
            @Path("subAccount") subaccount: String
    ): Maybe<PostpaidPeriodResponse>

    /**
     * Получение данных главного окна
     */
    @GET("telco/v2/{account}/accounts/{subAccount}/dashboard")
    fun getDashboard(
            @Path("account") account: String,
            @Path("subAccount") subAccount: String,
            @Query("blsChannelId") blsChannelId: String
    ): Maybe<DashboardResponse>

    /**
     * Страница уведомлений
     */
    @GET("telco/{account}/notifications/{subaccount}/notification-page/{notificationSuffix}")
    fun getNotificationPage(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Path("notificationSuffix") suffix: String
    ): Maybe<NotificationPage>

    /**
     * Обновление заказа
     */
    @PUT("telco/v2/{account}/accounts/{subaccount}/orders/{orderId}")
    fun updateOrder(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Path("orderId") orderId: Int,
            @Body data: JsonObject
    ): Maybe<ConnectOrderResponse>

    /**
     * Подключение сервиса
     */
    @PUT("telco/v2/{account}/accounts/{subaccount}/orders/{orderId}")
    fun connectOrder(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Path("orderId") orderId: Int,
            @Body createOrder: CreateOrder?
    ): Maybe<ConnectOrderResponse>

    /**
     * Carries no identifier in the request itself. The variant below adds the path segment p and
     * names the device explicitly.
     */
    @GET("mb-backend/api/v1/cookie/settings")
    suspend fun getCookieSettings(): ApiResult<CookieConfigResponse>

    /**
     * Same response type as getCookieSettings, but the device is named by the deviceId query value
     * rather than by anything in the path.
     */
    @GET("mb-backend/api/v1/p/cookie/settings")
    suspend fun getCookieSettingsForDevice(@Query("deviceId") deviceId: String): ApiResult<CookieConfigResponse>

    /**
     * Returns the entries under link/{account}/accounts as a list of AccountType. The same base
     * path serves the other link calls. linkAccount and linkAccountSend post a SubAccount body,
     * renameAccount posts the new name as a bare String body, and updateAccount and deleteAccount
     * act on one sub-account. All of them except linkAccount return only a raw ResponseBody.
     */
    @GET("link/{account}/accounts")
    suspend fun getAccounts(@Path("account") account: String): ApiResult<List<AccountType>>

    /**
     * Привязка аккаунта
     */
    @POST("link/{account}/accounts/{subaccount}")
    fun linkAccount(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Body subAccountInfo: SubAccount
    ): Maybe<LinkFttbResponse>

    /**
     * Отправка запроса на привязку аккаунта
     */
    @POST("link/{account}/accounts/{subaccount}/send")
    fun linkAccountSend(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Body subAccountInfo: SubAccount
    ): Maybe<ResponseBody>

    /**
     * Переименование аккаунта
     */
    @POST("link/{account}/accounts/{subaccount}/rename")
    fun renameAccount(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Body name: String
    ): Maybe<ResponseBody>

    /**
     * Обновление данных аккаунта
     */
    @POST("link/{account}/accounts/{subaccount}/update")
    fun updateAccount(
        @Path("account") account: String,
        @Path("subaccount") subaccount: String,
        @Body subAccountInfo: SubAccount
    ): Maybe<ResponseBody>

    /**
     * Удаление аккаунта
     */
    @DELETE("link/{account}/accounts/{subaccount}")
    fun deleteAccount(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
    ): Maybe<ResponseBody>

    /**
     * Получение информации по услугам
     */
    @POST("telco/v2/{account}/accounts/{subaccount}/offers/services")
    fun getOfferServices(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String,
            @Body offersRequest: OffersRequest,
    ): Maybe<VelveRia>

    /**
     * Получение информации об услуге по ID
     */
    @GET("content/product/{offerId}")
    fun getContentOfferById(
            @Path("offerId") offerId: String,
    ): Maybe<OfferData>

    /**
     * Получение дополнительных данных
     */
    @GET("telco/{account}/accounts/{subaccount}/fttb/details")
    fun getFttbDetails(
            @Path("account") account: String,
            @Path("subaccount") subaccount: String
    ): Maybe<FttbDetailsResponse>

    /**
     * Лотерея участвовать
     */
    @POST("telco/{account}/lottery/play")
    fun playLottery(
            @Path("account") account: String,
            @Header("Device-Id") deviceId: String
    ): Maybe<GameResponse>

    /**
     * Статистика лотереи
     */
    @GET("telco/{account}/lottery/stats")
    fun getLotteryStats(
            @Path("account") account: String,
            @Header("Device-Id") deviceId: String
    ): Maybe<GameStatsResponse>

    /**
     * Получение баннера
     */
    @GET("mb-backend/api/v1/banners/{account}")
    suspend fun getBanners(@Path("account") account: String): List<BannersResponse>

    /**
     * Проверка идентификации
     */
    @POST("telco/eshop-transaction/{account}/verification")
    suspend fun checkIdentification(
        @Path("account") account: String,
        @Body request: IdentificationRequest
    ): ApiResult<IdentificationResponse>

    /**
     * One of the few calls here with no account in the path. The DeeplinkRequest body carries all
     * the input, and the result comes back inside ApiResult.
     */
    @POST("branch/deeplink-path")
    suspend fun createDeeplink(
        @Body deeplink: DeeplinkRequest
    ): ApiResult<DeeplinkResponse>

    /**
     * Получение регионов телефона
     */
    @GET("api/v2/content/regions")
    fun getRegions(): Maybe<Region>

    /**
     * Получение стран роуминга
     */
    @GET("telco/v2/offers/priceplan/{id}/roaming-countries")
    fun getRoamingCountries(
            @Path("id") id: String
    ): Maybe<RoamingCountries>

    /**
     * Looks up one offer by id in the given catalog and channel. The query names match those of
     * getVelveRia, so values taken from a price plan listing can be passed through unchanged.
     */
    @GET("telco/v2/{account}/accounts/{subAccount}/offers")
    suspend fun getOffers(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("id") offerId: String,
        @Query("blsChannelId") blsChannelId: String?,
        @Query("blsSalesChannelId") blsSalesChannelId: String?,
        @Query("catalog") catalog: String?,
    ): ApiResult<OfferResponse>

    /**
     * Sends the encoded parameters in a Params header rather than in the body. OkHttp therefore
     * throws before any request is made if the value contains line breaks or other characters it
     * does not allow in headers. The account travels as a query value. The result is a bare model,
     * so a non-2xx status throws HttpException instead of arriving inside ApiResult as with
     * neighbouring calls.
     */
    @POST("l2tp/api/v1/decode")
    suspend fun decodeL2tpParams(
        @Header("Params") params: String,
        @Query("account") account: String
    ): WeldeTecPasswordResponse

    /**
     * The argument called account is sent under the query name ctn, producing a URL such as
     * api/v2/auth/fttb/login-by-ctn?ctn=<value>. The endpoint sits under the auth path rather than
     * telco, and the list comes back wrapped in ApiResult.
     */
    @GET("api/v2/auth/fttb/login-by-ctn")
    suspend fun getWeldeTecAccounts(
        @Query("ctn") account: String
    ): ApiResult<List<WeldeTecAccountsResponseItem>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments of the base URL, unlike the relative paths elsewhere in this interface. With a base
     * URL whose path is /gateway/, this call goes to /telco/faq/b2b/balance-limit rather than
     * /gateway/telco/faq/b2b/balance-limit.
     */
    @GET("/telco/faq/b2b/balance-limit")
    suspend fun getB2BZenlaLinFaqItems(): ApiResult<List<B2BZenlaLinFaqItemDto>>

    /**
     * Customer care data for the account in the path, served from mb-backend like the cookie,
     * banner and user type calls, and returned inside ApiResult.
     */
    @GET("mb-backend/api/v1/customer-care/{account}/customer-info")
    suspend fun getCustomerInfo(
        @Path("account") account: String
    ): ApiResult<CustomerInfo>

    /**
     * Получение баланса пользователя
     */
    @GET("telco/v2/{account}/accounts/{account}/balance")
    fun getBalance(@Path("account") account: String): Maybe<DashboardResponse>
}
