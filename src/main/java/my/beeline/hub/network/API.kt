package my.beeline.hub.network

import io.reactivex.Maybe
import io.reactivex.Observable
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.beeline_pay.service.Commission
import my.beeline.hub.data.models.cookie.CookieConfigResponse
import my.beeline.hub.data.models.customerInfo.CustomerInfo
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.data.models.game.GameStatsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The main telco API, created from the "rxjava" Retrofit. The customer-info, cookie, balance,
 * game start (lottery play) and stats paths are those of app.network4.TelcoApiService; the prizes,
 * test-game and card-fee paths are known nowhere in the tree and follow the methods' names.
 */
interface API {

    @GET("mb-backend/api/v1/customer-care/{account}/customer-info")
    suspend fun getCustomerInfo(@Path("account") account: String): ApiResult<CustomerInfo>

    @GET("mb-backend/api/v1/cookie/settings")
    suspend fun getCookieSettings(): ApiResult<CookieConfigResponse>

    @GET("telco/v2/{account}/accounts/{account}/balance")
    fun getBalance(@Path("account") account: String): Maybe<DashboardResponse>

    @GET("telco/lottery/prizes")
    fun gamePrizes(@Header("Device-Id") deviceId: String): Maybe<GameResponse>

    @POST("telco/{account}/lottery/play")
    fun startGame(@Path("account") account: String, @Header("Device-Id") deviceId: String): Maybe<GameResponse>

    @POST("telco/{account}/lottery/test")
    fun testGame(@Path("account") account: String, @Header("Device-Id") deviceId: String): Maybe<GameResponse>

    @GET("telco/{account}/lottery/stats")
    fun userStats(@Path("account") account: String, @Header("Device-Id") deviceId: String): Maybe<GameStatsResponse>

    @GET("telco/transfer/card/fee")
    fun transferToCardFee(@Query("amount") amount: String): Observable<Response<Commission>>
}
