/*
 * Hands out a DefaultOrderConnector built from the account holder, API client and preferences
 * given at construction. It lists no actions of its own.
 */
package my.beeline.hub.sebdomain.order_factory.connect.old

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy

class DefaultOrderConnectorFactory(
        private val accountHolder: AccountHolder,
        private val coroutinesAPI: CoroutinesAPI,
        private val weldeTecPreferences: WeldeTecPreferences
) : OrderConnectorFactory {
    /**
     * Ignores the deep link and creates a new connector on every call, so stored preferences are
     * read only when connectOrder runs.
     */
    override fun getOrderConnectorStrategy(deepLink: Uri): OrderConnectorStrategy<*> {
        return DefaultOrderConnector(accountHolder, coroutinesAPI, weldeTecPreferences)
    }
}
