/*
 * Hands out Exchange connect strategies and tells whether an action value belongs to Exchange.
 */
package my.beeline.hub.sebdomain.order_factory.connect.exchange

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.exchangedata.repository.ExchangeRepository
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy

class ExchangeOrderConnectorFactory(
  val accountHolder: AccountHolder,
  val exchangeRepository: ExchangeRepository
) : OrderConnectorFactory {

  /**
   * Ignores the link and builds a new connector on each call.
   */
  override fun getOrderConnectorStrategy(deepLink: Uri): OrderConnectorStrategy<*> {
    return ExchangeOrderConnector(exchangeRepository, accountHolder)
  }

  companion object {
    const val ACTION_EXCHANGE = "EXCHANGE"

    val actions = arrayOf(
      ACTION_EXCHANGE
    )

    /**
     * Matching ignores case, so "exchange" and "EXCHANGE" both return true, while null matches
     * nothing and returns false.
     */
    fun isHandlesAction(action: String?) = actions.any { it.equals(action, true) }
  }

}
