/*
 * Connects an order by passing the account, the sub-account and the deep link's orderId to
 * SebRepository. It returns that repository's response.
 */
package my.beeline.hub.sebdomain.order_factory.connect.seb

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy

class SebOrderConnector(
        private val accountHolder: AccountHolder,
        private val sebRepository: SebRepository
) :
    OrderConnectorStrategy<ConnectOrderResponse> {

    override suspend fun connectOrder(deepLink: Uri): ConnectOrderResponse {
        // orderId must be present and must be an integer; otherwise !! or toInt throws before the
        // repository is called.
        val orderId = deepLink.getQueryParameter("orderId")!!.toInt()
        return sebRepository.connectOrder(accountHolder.account, accountHolder.subAccount, orderId)
    }

}
