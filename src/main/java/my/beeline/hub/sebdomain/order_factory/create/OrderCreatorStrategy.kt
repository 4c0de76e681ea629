/*
 * Creates an order from a deep link's data, returning a typed response or null.
 */
package my.beeline.hub.sebdomain.order_factory.create

import android.net.Uri
import my.beeline.hub.coredata.models.CreateOrderResponse

interface OrderCreatorStrategy<R : CreateOrderResponse> {

    suspend fun createOrder(deepLink: Uri): R?

}
