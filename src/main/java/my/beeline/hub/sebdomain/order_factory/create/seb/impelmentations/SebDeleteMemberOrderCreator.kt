/*
 * Builds a delete-member order from a deep link. The extraAccount query parameter goes into the
 * delete DTO, and SebRepository sends it with the account and sub-account held by AccountHolder
 * when createOrder is called.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class SebDeleteMemberOrderCreator(
    private val sebRepository: SebRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        // If the link has no extraAccount parameter, this throws NullPointerException before
        // deleteMember runs.
        val extraAccount = deepLink.getQueryParameter("extraAccount")!!
        return sebRepository.deleteMember(accountHolder.account, accountHolder.subAccount, SebCreateDeleteMemberRequestDto(extraAccount))
    }
}
