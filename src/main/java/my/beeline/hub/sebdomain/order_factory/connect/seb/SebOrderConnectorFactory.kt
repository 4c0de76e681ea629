/*
 * Supplies a SebOrderConnector for deep links and names the six invite and group actions it
 * serves. isHandlesAction lets callers test an action string against that list before requesting a
 * strategy.
 */
package my.beeline.hub.sebdomain.order_factory.connect.seb

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy

class SebOrderConnectorFactory(
        val accountHolder: AccountHolder,
        val sebRepository: SebRepository
) : OrderConnectorFactory {

    /**
     * The deep link is not examined; every call returns a new connector sharing the same account
     * holder and repository.
     */
    override fun getOrderConnectorStrategy(deepLink: Uri): OrderConnectorStrategy<*> =
        SebOrderConnector(accountHolder, sebRepository)

    companion object {
        const val ACTION_SEB_ACCEPT_INVITE = "SEB_ACCEPT_INVITE"
        const val ACTION_SEB_CREATE_INVITE = "SEB_CREATE_INVITE"
        const val ACTION_SEB_REFUSE_INVITE = "SEB_REFUSE_INVITE"
        const val ACTION_SEB_CANCEL_INVITE = "SEB_CANCEL_INVITE"
        // The constant name and its value differ here, so callers must pass "SEB_LEAVE" and not
        // "SEB_LEAVE_GROUP".
        const val ACTION_SEB_LEAVE_GROUP = "SEB_LEAVE"
        const val ACTION_SEB_DELETE = "SEB_DELETE"

        private val ACTIONS = arrayOf(
                ACTION_SEB_ACCEPT_INVITE, ACTION_SEB_CREATE_INVITE, ACTION_SEB_REFUSE_INVITE,
                ACTION_SEB_CANCEL_INVITE, ACTION_SEB_LEAVE_GROUP, ACTION_SEB_DELETE
        )

        // Returns the same backing array on every access, so all six constants are visible through
        // it.
        val actions
            get() = ACTIONS

        // Matching ignores case, so "seb_delete" returns true, while null or any unlisted string
        // returns false.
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
