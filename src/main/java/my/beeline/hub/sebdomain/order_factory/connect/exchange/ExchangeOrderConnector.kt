/*
 * Connects an exchange order. It reads the order id from the deep link and passes it, with the
 * current account and sub-account, to the exchange repository, returning that response as is.
 */
package my.beeline.hub.sebdomain.order_factory.connect.exchange

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.exchangedata.repository.ExchangeRepository
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy

class ExchangeOrderConnector(
  private val exchangeRepository: ExchangeRepository,
  private val accountHolder: AccountHolder
) : OrderConnectorStrategy<ConnectOrderResponse> {

  override suspend fun connectOrder(deepLink: Uri): ConnectOrderResponse {
    // A missing orderId throws NullPointerException and a non-numeric one throws
    // NumberFormatException; orderId=42 yields 42.
    val orderId = deepLink.getQueryParameter("orderId")!!.toInt()
    val account = accountHolder.account
    val subAccount = accountHolder.subAccount

    return exchangeRepository.connectOrder(
      account,
      subAccount,
      orderId
    )
  }

}
