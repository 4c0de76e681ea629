/*
 * Builds a refuse-invite order from a deep link. The mainAccount query parameter goes into
 * SebRefuseInviteRequestDto, which refuseInvite receives alongside AccountHolder's current account
 * and sub-account.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class SebRefuseInviteOrderCreator(
    private val sebRepository: SebRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        // If the link has no mainAccount parameter, this throws NullPointerException before any
        // request is made.
        val account = deepLink.getQueryParameter("mainAccount")!!
        return sebRepository.refuseInvite(accountHolder.account, accountHolder.subAccount, SebRefuseInviteRequestDto(account))
    }
}
