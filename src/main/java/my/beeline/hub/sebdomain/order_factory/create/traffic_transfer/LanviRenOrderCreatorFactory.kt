/*
 * Maps the DATA_TRANSFER deep-link action to a LanviRenOrderCreator. Callers can check an action
 * with isHandlesAction, and getOrderCreatorStrategy then returns a new creator on each call,
 * sharing this factory's repository and AccountHolder.
 */
package my.beeline.hub.sebdomain.order_factory.create.traffic_transfer

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository

class LanviRenOrderCreatorFactory(
    val accountHolder: AccountHolder,
    val repository: LanviRenRepository
) : OrderCreatorFactory {
    override fun getOrderCreatorStrategy(deepLink: Uri): OrderCreatorStrategy<*> {
        return LanviRenOrderCreator(
            repository, accountHolder
        )
    }

    companion object {
        const val ACTION_TRAFFIC_TRANSFER = "DATA_TRANSFER"

        val actions = arrayOf(ACTION_TRAFFIC_TRANSFER)

        fun isHandlesAction(action: String?): Boolean {
            // Matching ignores case, so "data_transfer" is accepted. A null action never equals
            // any entry, so the method returns false for it.
            for (myAction in actions) {
                if (myAction.equals(action, ignoreCase = true)) return true
            }
            return false
        }
    }
}
