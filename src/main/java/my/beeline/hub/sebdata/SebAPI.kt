package my.beeline.hub.sebdata

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateAcceptInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateCancelInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateLeaveGroupRequestDto
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The group (SEB) orders of an account, as SebRepositoryImpl calls them; the paths are those of
 * the tree's app.seb.SebOrdersApi and app.seb.api.SebOrdersApi.
 */
interface SebAPI {

    @GET("api/v2/{account}/accounts/{subAccount}/seb/orders/check/{extraAccount}")
    suspend fun checkNumber(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("extraAccount") number: String
    )

    @PUT("api/v2/{account}/accounts/{subAccount}/seb/orders/{orderId}")
    suspend fun connectOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("orderId") orderId: Int
    ): ConnectOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/invite")
    suspend fun inviteMember(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateInviteRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/accept")
    suspend fun acceptInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateAcceptInviteRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/refuse")
    suspend fun refuseInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebRefuseInviteRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/cancel")
    suspend fun cancelInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateCancelInviteRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/delete")
    suspend fun deleteMember(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateDeleteMemberRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/leave")
    suspend fun leaveGroup(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateLeaveGroupRequestDto
    ): CreateOrderResponse
}
