/*
 * Builds an invite order from two deep-link parameters, extraAccount and extraAccountName. Both go
 * into one SebCreateInviteRequestDto, which inviteMember receives along with AccountHolder's
 * current account and sub-account.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class SebCreateInviteOrderCreator(
    private val sebRepository: SebRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        val extraAccount = deepLink.getQueryParameter("extraAccount")!!
        // Both parameters are required, and a missing one throws NullPointerException. Because
        // extraAccount is read first, its absence is the one reported when both are missing.
        val extraAccountName = deepLink.getQueryParameter("extraAccountName")!!
        return sebRepository.inviteMember(accountHolder.account, accountHolder.subAccount, SebCreateInviteRequestDto(extraAccount, extraAccountName))
    }
}
