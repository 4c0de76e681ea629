/*
 * Builds a leave-group order from a deep link. The mainAccount query parameter is wrapped in the
 * leave-group DTO and passed to SebRepository together with AccountHolder's current account and
 * sub-account.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateLeaveGroupRequestDto
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class SebLeaveGroupOrderCreator(
    private val sebRepository: SebRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        // If the link has no mainAccount parameter, this throws NullPointerException and
        // leaveGroup is never called.
        val account = deepLink.getQueryParameter("mainAccount")!!
        return sebRepository.leaveGroup(accountHolder.account, accountHolder.subAccount, SebCreateLeaveGroupRequestDto(account))
    }
}
