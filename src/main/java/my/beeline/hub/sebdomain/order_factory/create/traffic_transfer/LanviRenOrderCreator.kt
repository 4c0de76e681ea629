/*
 * Builds a traffic-transfer order from a deep link. The receiver account and the number of
 * transfer steps are read from the link, packed into LanviRenCreateOrderDto, and sent through
 * LanviRenRepository with AccountHolder's account and sub-account.
 */
package my.beeline.hub.sebdomain.order_factory.create.traffic_transfer

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy
import my.beeline.hub.traffictransferdata.dto.LanviRenCreateOrderDto
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository

class LanviRenOrderCreator(
    private val repository: LanviRenRepository,
    private val accountHolder: AccountHolder
) : OrderCreatorStrategy<CreateOrderResponse> {
    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse {
        val receiverAccount = deepLink.getQueryParameter("receiverAccount")!!
        // A missing parameter throws NullPointerException first. Text that is not an integer, such
        // as "2.5" or "two", makes toInt throw NumberFormatException.
        val transferSteps = deepLink.getQueryParameter("transferStepsNumber")!!.toInt()

        return repository.createOrder(
            accountHolder.account,
            accountHolder.subAccount,
            LanviRenCreateOrderDto(receiverAccount, transferSteps)
        )
    }
}
