/*
 * Turns deep-link strings into order operations and also runs a direct tariff offer order.
 * Connecting and creating both parse the string, ask the provider for a factory, get a strategy
 * for the same link, and return that strategy's result. Neither of them catches errors. The offer
 * call builds its own request body and reports failures as an ApiResult instead of throwing.
 */
package my.beeline.hub.sebdomain.order_factory

import android.net.Uri
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.coredata.api.TariffApi
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.CreateOrderResponse
import timber.log.Timber

class OrderInteractor(
  private val orderFactoryProvider: OrderFactoryProvider,
  private val tariffApi: TariffApi
) {

  suspend fun connectOrder(deepLink: String): ConnectOrderResponse {
    val link = Uri.parse(deepLink)
    val factoryConnect = orderFactoryProvider.getConnectFactory(link)
    val connectorStrategy = factoryConnect.getOrderConnectorStrategy(link)
    return connectorStrategy.connectOrder(link)
  }

  suspend fun connectSuperPower(account: String, subAccount: String, offerId: String): ApiResult<ConnectedOrderWithBanner> =
    withContext(Dispatchers.IO) {
      try {
        // The body sent is a JSON object with "action" set to "ADD" and "offerId" set to the given
        // offer id.
        val action = JsonObject()
        action.addProperty("action", "ADD")
        action.addProperty("offerId", offerId)

        tariffApi.createAndExecuteOrder(account, subAccount, action).also {
          // An ApiError is only logged here and is still returned unchanged.
          if (it is ApiError) {
            Timber.d("Kat4XLOGRESULT: ${it.code}, ${it.message}")
          }
        }
      } catch (exception: Exception) {
        // Any thrown Exception becomes an ApiException result instead of propagating to the
        // caller.
        ApiException(exception)
      }
    }

  suspend fun createOrder(deepLink: String): CreateOrderResponse? {
    Timber.d("Kat4XLogB: deeplink $deepLink")
    val link = Uri.parse(deepLink)
    val factoryConnect = orderFactoryProvider.getCreateFactory(link)
    val connectorStrategy = factoryConnect.getOrderCreatorStrategy(link)
    return connectorStrategy.createOrder(link)
  }
}
