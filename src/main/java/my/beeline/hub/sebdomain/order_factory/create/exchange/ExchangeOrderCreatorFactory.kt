/*
 * Supplies the exchange order creator for every deep link, and lets callers test, ignoring case,
 * whether an action belongs to exchange.
 */
package my.beeline.hub.sebdomain.order_factory.create.exchange

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.exchangedata.repository.ExchangeRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class ExchangeOrderCreatorFactory(
    val accountHolder: AccountHolder,
    val exchangeRepository: ExchangeRepository,
) : OrderCreatorFactory {

    /**
     * The link is not read here; each call returns a new creator sharing the same repository and
     * account holder.
     */
    override fun getOrderCreatorStrategy(deepLink: Uri): OrderCreatorStrategy<*> =
        ExchangeOrderCreator(exchangeRepository, accountHolder)

    companion object {
        const val ACTION_EXCHANGE = "EXCHANGE"
        private val ACTIONS = arrayOf(ACTION_EXCHANGE)

        val actions: Array<String>
            get() = ACTIONS

        // A null action gives false, and "exchange" matches ACTION_EXCHANGE because case is
        // ignored.
        fun isHandlesAction(action: String?): Boolean {
            return actions.any { it.equals(action, true) }
        }
    }

}
