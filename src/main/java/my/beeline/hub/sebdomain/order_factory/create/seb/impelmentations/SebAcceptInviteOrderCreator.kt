/*
 * Builds an accept-invite order from a deep link. The mainAccount query parameter goes into the
 * request DTO, while the caller's own account and sub-account come from AccountHolder at the
 * moment createOrder runs.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateAcceptInviteRequestDto
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class SebAcceptInviteOrderCreator(
    private val sebRepository: SebRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        // If the link has no mainAccount parameter, this throws NullPointerException before the
        // repository is called.
        val account = deepLink.getQueryParameter("mainAccount")!!
        return sebRepository.acceptInvite(
            accountHolder.account,
            accountHolder.subAccount,
            SebCreateAcceptInviteRequestDto(account)
        )
    }
}
