/*
 * Supplies a LanviRenOrderConnector for deep links and lists the action names it is meant for.
 * Callers can check an action with isHandlesAction before asking this factory for a strategy.
 */
package my.beeline.hub.sebdomain.order_factory.connect.lanviren

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository

class LanviRenOrderConnectorFactory(
        val accountHolder: AccountHolder,
        val repository: LanviRenRepository
) : OrderConnectorFactory {

    /**
     * The deep link is not inspected, and each call builds a new connector over the same account
     * holder and repository.
     */
    override fun getOrderConnectorStrategy(deepLink: Uri): OrderConnectorStrategy<*> =
            LanviRenOrderConnector(accountHolder, repository)

    companion object {
        const val ACTION_TRAFFIC_TRANSFER = "DATA_TRANSFER"

        private val ACTIONS = arrayOf(
                ACTION_TRAFFIC_TRANSFER
        )

        val actions
            get() = ACTIONS

        // Compares case-insensitively against every listed action, so "data_transfer" matches,
        // while a null or unlisted action returns false.
        fun isHandlesAction(action: String?): Boolean {
            actions.forEach {
                if (it.equals(action, true)) {
                    return true
                }
            }
            return false
        }
    }
}
