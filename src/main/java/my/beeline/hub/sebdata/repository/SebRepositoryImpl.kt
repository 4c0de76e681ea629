/*
 * Implements SebRepository by passing each call's arguments unchanged to SebOrdersApi and
 * returning its result as is. No mapping, caching, retry or error handling happens here. Any
 * exception the api throws therefore reaches the caller directly. The api is a
 * constructor-supplied public property, so code holding this object can also call SebOrdersApi
 * itself.
 */
package my.beeline.hub.sebdata.repository

import app.seb.SebOrdersApi
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateAcceptInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateCancelInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateLeaveGroupRequestDto
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto

class SebRepositoryImpl(val api: SebOrdersApi) : SebRepository {

    /**
     * Whatever api.checkNumber returns is dropped, because this override must return Unit.
     */
    override suspend fun checkNumber(account: String, subAccount: String, number: String) {
        api.checkNumber(account, subAccount, number)
    }

    override suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse {
        return api.connectOrder(account, subAccount, orderId)
    }

    /**
     * The repository's inviteMember name maps to the api's createInvite endpoint, so keep the two
     * names linked if either one is renamed.
     */
    override suspend fun inviteMember(account: String, subAccount: String, requestDto: SebCreateInviteRequestDto): CreateOrderResponse {
        return api.createInvite(account, subAccount, requestDto)
    }

    override suspend fun acceptInvite(account: String, subAccount: String, requestDto: SebCreateAcceptInviteRequestDto): CreateOrderResponse {
        return api.acceptInvite(account, subAccount, requestDto)
    }

    override suspend fun refuseInvite(account: String, subAccount: String, requestDto: SebRefuseInviteRequestDto): CreateOrderResponse {
        return api.refuseInvite(account, subAccount, requestDto)
    }

    override suspend fun cancelInvite(account: String, subAccount: String, requestDto: SebCreateCancelInviteRequestDto): CreateOrderResponse {
        return api.cancelInvite(account, subAccount, requestDto)
    }

    override suspend fun deleteMember(account: String, subAccount: String, requestDto: SebCreateDeleteMemberRequestDto): CreateOrderResponse {
        return api.deleteMember(account, subAccount, requestDto)
    }

    override suspend fun leaveGroup(account: String, subAccount: String, requestDto: SebCreateLeaveGroupRequestDto): CreateOrderResponse {
        return api.leaveGroup(account, subAccount, requestDto)
    }

}
