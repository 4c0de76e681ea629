/*
 * Builds a cancel-invite order from a deep link. The extraAccount query parameter is wrapped in
 * the cancel-invite DTO and handed to SebRepository together with AccountHolder's current account
 * and sub-account.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateCancelInviteRequestDto
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class SebCancelInviteOrderCreator(
    private val sebRepository: SebRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        // If extraAccount is absent, the !! throws NullPointerException and no request is sent.
        val extraAccount = deepLink.getQueryParameter("extraAccount")!!
        return sebRepository.cancelInvite(accountHolder.account, accountHolder.subAccount, SebCreateCancelInviteRequestDto(extraAccount))
    }
}
