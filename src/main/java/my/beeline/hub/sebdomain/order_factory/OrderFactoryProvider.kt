/*
 * Chooses, from a deep link's query parameters, which family of order factories handles the link,
 * separately for connecting orders and for creating them. The two lookups read different
 * parameters, and each tests the Seb, Exchange and LanviRen factories in that order, so the first
 * one that accepts the value wins. Any value no factory claims falls through to the default
 * factory. That fallback is the only one given the coroutines API and preferences instead of a
 * repository. Every call builds a fresh factory that shares the account holder and repositories
 * held here.
 */
package my.beeline.hub.sebdomain.order_factory

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.exchangedata.repository.ExchangeRepository
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.exchange.ExchangeOrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.old.DefaultOrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.seb.SebOrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.connect.lanviren.LanviRenOrderConnectorFactory
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.exchange.ExchangeOrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.old.DefaultOrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.seb.SebOrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.traffic_transfer.LanviRenOrderCreatorFactory
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository

class OrderFactoryProvider(
  private val coroutinesAPI: CoroutinesAPI,
  private val sebRepository: SebRepository,
  private val exchangeRepository: ExchangeRepository,
  private val lanviRenRepository: LanviRenRepository,
  private val weldeTecPreferences: WeldeTecPreferences,
  val accountHolder: AccountHolder
) {

  /**
   * For example, a link with type=exchange selects the Exchange connect factory, because Exchange
   * matching ignores case; a link with no type gives null, which Exchange rejects.
   */
  fun getConnectFactory(deepLink: Uri): OrderConnectorFactory {
    val action = deepLink.getQueryParameter("type")
    return when {
      SebOrderConnectorFactory.isHandlesAction(action) -> SebOrderConnectorFactory(accountHolder, sebRepository)
      ExchangeOrderConnectorFactory.isHandlesAction(action) -> ExchangeOrderConnectorFactory(accountHolder, exchangeRepository)
      LanviRenOrderConnectorFactory.isHandlesAction(action) -> LanviRenOrderConnectorFactory(accountHolder, lanviRenRepository)
      else -> DefaultOrderConnectorFactory(accountHolder, coroutinesAPI, weldeTecPreferences)
    }
  }

  fun getCreateFactory(deepLink: Uri): OrderCreatorFactory {
    // Reads "action" rather than "type", so one link can route connecting and creating to
    // different families.
    val action = deepLink.getQueryParameter("action")
    return when {
      SebOrderCreatorFactory.isHandlesAction(action) -> SebOrderCreatorFactory(accountHolder, sebRepository)
      ExchangeOrderCreatorFactory.isHandlesAction(action) -> ExchangeOrderCreatorFactory(accountHolder, exchangeRepository)
      LanviRenOrderCreatorFactory.isHandlesAction(action) -> LanviRenOrderCreatorFactory(accountHolder, lanviRenRepository)
      else -> DefaultOrderCreatorFactory(accountHolder, coroutinesAPI, weldeTecPreferences)
    }
  }
}
