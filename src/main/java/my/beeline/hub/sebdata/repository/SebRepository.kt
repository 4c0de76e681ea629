/*
 * Declares the suspend operations for managing orders and group membership, each scoped by an
 * account and subAccount pair. checkNumber returns nothing, and connectOrder takes an Int orderId
 * and yields a ConnectOrderResponse. The six membership operations (invite, accept, refuse,
 * cancel, delete member, leave group) each take their own request DTO and return a
 * CreateOrderResponse. Every method is suspend, so callers must invoke it from a coroutine.
 */
package my.beeline.hub.sebdata.repository

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateAcceptInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateCancelInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto
import my.beeline.hub.sebdata.dto.SebCreateLeaveGroupRequestDto
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto

interface SebRepository {
    /**
     * Returns Unit, so a caller can learn of a failed check only through an exception the
     * implementation throws.
     */
    suspend fun checkNumber(account: String, subAccount: String, number: String)
    /**
     * Unlike the membership calls, takes a plain Int orderId rather than a request DTO.
     */
    suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse
    suspend fun inviteMember(account: String, subAccount: String, requestDto: SebCreateInviteRequestDto): CreateOrderResponse

    suspend fun acceptInvite(account: String, subAccount: String, requestDto: SebCreateAcceptInviteRequestDto): CreateOrderResponse
    suspend fun refuseInvite(account: String, subAccount: String, requestDto: SebRefuseInviteRequestDto): CreateOrderResponse
    suspend fun cancelInvite(account: String, subAccount: String, requestDto: SebCreateCancelInviteRequestDto): CreateOrderResponse
    suspend fun deleteMember(account: String, subAccount: String, requestDto: SebCreateDeleteMemberRequestDto): CreateOrderResponse
    suspend fun leaveGroup(account: String, subAccount: String, requestDto: SebCreateLeaveGroupRequestDto): CreateOrderResponse

}
