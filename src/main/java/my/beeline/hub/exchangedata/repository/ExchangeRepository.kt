/*
 * Contract for exchange-order calls, so callers depend on it rather than on the HTTP layer;
 * ExchangeRepositoryImpl supplies the network-backed version.
 */
package my.beeline.hub.exchangedata.repository

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto

interface ExchangeRepository {

    suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse

    suspend fun createOrder(account: String, subAccount: String, requestDto: ExchangeCreateOrderDto): CreateOrderResponse

}
