/*
 * Declares Retrofit calls that list an account's FTTB orders and fetch one order's details, both
 * wrapped in ApiResult.
 */
package my.beeline.hub.network.weldetec

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.weldetec.OrderDetailsResponse
import my.beeline.hub.data.models.weldetec.OrdersHistoryResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OrdersHistoryApi {

    @GET("/api/v2/telco/fttb/order/history/{account}")
    suspend fun getOrderHistory(@Path("account") account: String): ApiResult<OrdersHistoryResponse>

    /**
     * All three path values are required and fill the URL in the order account, orderType,
     * orderId. Retrofit URL-encodes them, so a slash inside orderType is escaped rather than
     * adding a segment.
     */
    @GET("/api/v2/telco/fttb/order/detail/{account}/{orderType}/{orderId}")
    suspend fun getOrderDetails(
        @Path("account") account: String,
        @Path("orderType") orderType: String,
        @Path("orderId") orderId: Int
    ): ApiResult<OrderDetailsResponse>

}
