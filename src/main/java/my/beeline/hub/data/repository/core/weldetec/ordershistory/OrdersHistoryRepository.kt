/*
 * Suspending contract for an account's order list and for one order's details, chosen by order
 * type and numeric id.
 */
package my.beeline.hub.data.repository.core.weldetec.ordershistory

import my.beeline.hub.core.common.ApiResult

import my.beeline.hub.ui.weldetec.ordershistory.Order

import my.beeline.hub.ui.weldetec.ordershistory.details.OrderDetails

interface OrdersHistoryRepository {
    suspend fun getOrderHistory(
        account: String
    ): ApiResult<List<Order>>

    suspend fun getOrderDetails(
        account: String,
        orderType: String,
        orderId: Int
    ): ApiResult<OrderDetails?>
}
