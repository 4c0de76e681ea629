/*
 * Connects an order whose id comes from a deep link by passing the account, the sub-account and
 * that id to LanviRenRepository. It returns the repository's response unchanged.
 */
package my.beeline.hub.sebdomain.order_factory.connect.lanviren

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository

class LanviRenOrderConnector(
        private val accountHolder: AccountHolder,
        private val sebRepository: LanviRenRepository
) :
        OrderConnectorStrategy<ConnectOrderResponse> {

    override suspend fun connectOrder(deepLink: Uri): ConnectOrderResponse {
        // The orderId parameter is required and must be a decimal integer. If it is absent, !!
        // throws NullPointerException, and a value such as "12a" makes toInt throw
        // NumberFormatException.
        val orderId = deepLink.getQueryParameter("orderId")!!.toInt()
        return sebRepository.connectOrder(accountHolder.account, accountHolder.subAccount, orderId)
    }

}
