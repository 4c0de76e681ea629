/*
 * Declares two Retrofit suspend endpoints for a data-transfer order under an account and
 * sub-account. POST creates an order from a request body. PUT acts on an existing order, addressed
 * by its integer id.
 */
package my.beeline.hub.traffictransferdata

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.traffictransferdata.dto.LanviRenCreateOrderDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LanviRenAPI {

    /**
     * Both path values go into the URL, and the Retrofit instance's converter serializes the DTO
     * as the body.
     */
    @POST("api/v1/{account}/accounts/{subAccount}/orders/data-transfer")
    suspend fun createOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body data: LanviRenCreateOrderDto
    ): CreateOrderResponse

    /**
     * Sends no body, so the order is identified only by the id in the path.
     */
    @PUT("api/v1/{account}/accounts/{subAccount}/orders/data-transfer/{orderId}")
    suspend fun connectOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("orderId") orderId: Int
    ): ConnectOrderResponse
}
