/*
 * Connects an order from a deep link; the response type R is covariant.
 */
package my.beeline.hub.sebdomain.order_factory.connect

import android.net.Uri
import my.beeline.hub.coredata.models.ConnectOrderResponse

interface OrderConnectorStrategy<out R : ConnectOrderResponse> {
  suspend fun connectOrder(deepLink: Uri): R
}
