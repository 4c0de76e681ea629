/*
 * Picks the order-creating strategy to use for a given deep link.
 */
package my.beeline.hub.sebdomain.order_factory.create

import android.net.Uri

interface OrderCreatorFactory {

    fun getOrderCreatorStrategy(deepLink: Uri) : OrderCreatorStrategy<*>
}
