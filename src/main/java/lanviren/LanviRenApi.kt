/*
 * Declares Retrofit endpoints for two suspending calls on the same data-transfer order path under
 * an account and sub-account. A POST sends a LanviRenCreateOrderDto body and returns a
 * CreateOrderResponse. A PUT to that path plus an orderId returns a ConnectOrderResponse.
 */
package lanviren

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.traffictransferdata.dto.LanviRenCreateOrderDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LanviRenApi {
    @POST("api/v1/{account}/accounts/{subAccount}/orders/data-transfer")
    suspend fun createLanviRenOrder(
        @Path(value = "account") account: String,
        @Path(value = "subAccount") subAccount: String,
        @Body data: LanviRenCreateOrderDto,
    ): CreateOrderResponse

    @PUT("api/v1/{account}/accounts/{subAccount}/orders/data-transfer/{orderId}")
    suspend fun connectDataTransfer(
        @Path(value = "account") account: String,
        @Path(value = "subAccount") subAccount: String,
        @Path(value = "orderId") orderId: Int,
    ): ConnectOrderResponse
}
