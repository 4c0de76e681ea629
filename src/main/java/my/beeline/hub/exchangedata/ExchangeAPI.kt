/*
 * Declares the Retrofit endpoints for balance-exchange orders, scoped by account and sub-account
 * path segments. createOrder POSTs a request body to open an order, and connectOrder PUTs to that
 * order's URL by numeric id. Because these are suspend calls returning the body type, non-2xx
 * responses surface as thrown exceptions.
 */
package my.beeline.hub.exchangedata

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ExchangeAPI {

    @PUT("api/v1/{account}/accounts/{subAccount}/orders/balance-exchange/{orderId}")
    suspend fun connectOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("orderId") orderId: Int
    ): ConnectOrderResponse

    @POST("api/v1/{account}/accounts/{subAccount}/orders/balance-exchange")
    suspend fun createOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: ExchangeCreateOrderDto
    ): CreateOrderResponse

}
