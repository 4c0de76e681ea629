/*
 * Yields the strategy that connects the order a deep link describes.
 */
package my.beeline.hub.sebdomain.order_factory.connect

import android.net.Uri

interface OrderConnectorFactory {
  fun getOrderConnectorStrategy(deepLink: Uri): OrderConnectorStrategy<*>
}
