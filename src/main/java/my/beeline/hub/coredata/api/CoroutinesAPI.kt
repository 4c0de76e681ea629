/*
 * Suspending Retrofit endpoints keyed by account, and mostly also by sub-account. They read the
 * price-plan catalog and user type, create and connect orders, post stories and phone-data
 * analytics, and log out. Most request bodies are untyped Gson JsonObjects, so callers build their
 * fields.
 */
package my.beeline.hub.coredata.api

import com.google.gson.JsonObject
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.coredata.models.LogoutRequest
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.models.bls.PricePlanCatalog
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CoroutinesAPI {

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path segment in the base URL, unlike the relative paths in this file.
     */
    @GET("/telco/v2/{account}/accounts/{subAccount}/offers/velveria/catalog")
    suspend fun getPriceplanCatalog(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("blsChannelId") blsChannelId: String = "app"
    ): PricePlanCatalog

    @POST("telco/v2/{account}/accounts/{subaccount}/orders")
    suspend fun createOrder(
        @Path("account") account: String,
        @Path("subaccount") subAccount: String,
        @Body body: JsonObject
    ): CreateOrderResponse

    /**
     * Updates one existing order with PUT, addressed by a numeric order id in the path.
     */
    @PUT("telco/v2/{account}/accounts/{subaccount}/orders/{orderId}")
    suspend fun connectOrder(
        @Path("account") account: String,
        @Path("subaccount") subAccount: String,
        @Path("orderId") orderId: Int,
        @Body body: JsonObject
    ): ConnectOrderResponse

    /**
     * The analytics calls declare no return type, so the response body is discarded, while HTTP
     * errors still surface as exceptions from the suspend call.
     */
    @POST("api/v1/{account}/accounts/{subAccount}/analytics/stories/action")
    suspend fun storiesActionDataCollect(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body json: JsonObject
    )

    @POST("api/v1/{account}/accounts/{subAccount}/analytics/stories/read")
    suspend fun storiesReadDataCollect(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body json: JsonObject
    )

    @POST("api/v1/{account}/accounts/{subAccount}/analytics/phone-data")
    suspend fun phoneDataCollect(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body json: JsonObject
    )

    /**
     * Logout is keyed by account alone and returns the raw response body.
     */
    @POST("api/v3/auth/{account}/logout")
    suspend fun logout(
        @Path("account") account: String,
        @Body logoutRequest: LogoutRequest,
    ): ResponseBody

    @GET("telco/v2/{account}/accounts/{subAccount}/type")
    suspend fun getUserType(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String
    ): UserTypeResponse
}
