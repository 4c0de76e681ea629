/*
 * Hands out a fresh default order creator for any deep link, passing along the account holder,
 * coroutine API and preferences it was given.
 */
package my.beeline.hub.sebdomain.order_factory.create.old

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

class DefaultOrderCreatorFactory(
    val accountHolder: AccountHolder,
    private val coroutinesAPI: CoroutinesAPI,
    private val weldeTecPreferences: WeldeTecPreferences,
) : OrderCreatorFactory {

    /**
     * The link is not inspected, so every link gets the same kind of creator.
     */
    override fun getOrderCreatorStrategy(deepLink: Uri): OrderCreatorStrategy<*> =
        DefaultOrderCreator(accountHolder, coroutinesAPI, weldeTecPreferences)
}
