/*
 * Implements the order repository by forwarding connectOrder and createOrder unchanged to the
 * injected API. Their responses, and any exceptions they throw, reach callers exactly as the API
 * produces them.
 */
package my.beeline.hub.traffictransferdata.repository

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.traffictransferdata.LanviRenAPI
import my.beeline.hub.traffictransferdata.dto.LanviRenCreateOrderDto

/**
 * The API is a public property, so other code can call it directly without going through the
 * repository.
 */
class LanviRenRepositoryImpl(val api: LanviRenAPI) : LanviRenRepository {
    override suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse {
        return api.connectOrder(account, subAccount, orderId)
    }
    override suspend fun checkNumber(phoneNumber: String, subAccount: String, number: String) {
    }

    override suspend fun createOrder(
        account: String,
        subAccount: String,
        requestDto: LanviRenCreateOrderDto
    ): CreateOrderResponse {
        return api.createOrder(account, subAccount, requestDto)
    }
}
