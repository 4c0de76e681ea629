/*
 * Retrofit suspend endpoints for one feature's orders. They cover checking a number, connecting an
 * order, and invite actions: create, accept, refuse and cancel, plus removing a member and leaving
 * the group. Every call is scoped by the account and subAccount path segments. The POST actions
 * each send their own request DTO and return CreateOrderResponse, while connectOrder uses PUT with
 * the order id in the path.
 */
package app.seb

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

interface SebOrdersApi {

    /**
     * There is no declared return type, so the result is Unit. Success means the call completed,
     * and an HTTP failure surfaces as a thrown exception. The Kotlin parameter number fills the
     * extraAccount segment.
     */
    @GET("api/v2/{account}/accounts/{subAccount}/seb/orders/check/{extraAccount}")
    suspend fun checkNumber(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("extraAccount") number: String
    )

    /**
     * The Int orderId is written into the path as its decimal text.
     */
    @PUT("api/v2/{account}/accounts/{subAccount}/seb/orders/{orderId}")
    suspend fun connectOrder(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Path("orderId") orderId: Int
    ): ConnectOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/refuse")
    suspend fun refuseInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebRefuseInviteRequestDto,
    ): CreateOrderResponse

    /**
     * Beyond the two account segments, all details of the action travel in the request body.
     */
    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/delete")
    suspend fun deleteMember(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateDeleteMemberRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/accept")
    suspend fun acceptInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateAcceptInviteRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/invite")
    suspend fun createInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateInviteRequestDto
    ): CreateOrderResponse

    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/leave")
    suspend fun leaveGroup(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateLeaveGroupRequestDto
    ): CreateOrderResponse

    /**
     * cancelInvite and refuseInvite post to different paths with different DTOs, so one cannot
     * stand in for the other.
     */
    @POST("api/v2/{account}/accounts/{subAccount}/seb/orders/cancel")
    suspend fun cancelInvite(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Body body: SebCreateCancelInviteRequestDto
    ): CreateOrderResponse
}
