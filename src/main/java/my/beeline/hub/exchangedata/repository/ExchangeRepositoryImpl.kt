/*
 * Implements ExchangeRepository by forwarding each call unchanged to ExchangeAPI, with no mapping,
 * caching or error handling of its own.
 */
package my.beeline.hub.exchangedata.repository

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.exchangedata.ExchangeAPI
import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto

class ExchangeRepositoryImpl(val api: ExchangeAPI) :
    ExchangeRepository {

    /**
     * Any exception from the network call reaches the caller as is.
     */
    override suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse {
        return api.connectOrder(account, subAccount, orderId)
    }

    /**
     * The DTO becomes the request body without any change.
     */
    override suspend fun createOrder(
        account: String, subAccount: String,
        requestDto: ExchangeCreateOrderDto
    ): CreateOrderResponse {
        return api.createOrder(account, subAccount, requestDto)
    }

}
