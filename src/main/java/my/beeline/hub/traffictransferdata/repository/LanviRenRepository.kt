/*
 * Declares suspend operations for connecting, checking a number and creating orders, all scoped by
 * a sub-account. connectOrder and createOrder return response models, while checkNumber returns
 * nothing.
 */
package my.beeline.hub.traffictransferdata.repository

import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.traffictransferdata.dto.LanviRenCreateOrderDto

interface LanviRenRepository {
    suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse
    suspend fun checkNumber(phoneNumber: String, subAccount: String, number: String)
    suspend fun createOrder(
        account: String,
        subAccount: String,
        requestDto: LanviRenCreateOrderDto
    ): CreateOrderResponse
}
