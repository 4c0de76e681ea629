/*
 * Turns order-history API results into UI models. Errors and exceptions are rebuilt with the same
 * code, message or cause, while successes are mapped field by field. Each list entry gets its
 * creation string parsed to a Date and its status code mapped to OrderStatus. For details, a
 * missing contact number becomes an empty string.
 */
package my.beeline.hub.data.repository.core.weldetec.ordershistory

import my.beeline.hub.network.weldetec.OrdersHistoryApi
import alnoren.mapping.DatePattern
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.ui.weldetec.ordershistory.Order

import my.beeline.hub.ui.weldetec.ordershistory.OrderStatus
import my.beeline.hub.ui.weldetec.ordershistory.details.OrderDetails

class OrdersHistoryRepositoryImpl(
    private val ordersHistoryApi: OrdersHistoryApi
) : OrdersHistoryRepository {

    override suspend fun getOrderHistory(account: String): ApiResult<List<Order>> {
        // Failures are rebuilt rather than returned because the result type changes from the API's
        // list to List<Order>.
        return when (val result = ordersHistoryApi.getOrderHistory(account)) {
            is ApiError -> ApiError(result.code, result.message)
            is ApiException -> ApiException(result.e)
            is ApiSuccess -> ApiSuccess(result.data.map {
                // Only the order number, type, subject, creation time, status code and status text
                // are carried over.
                Order(
                    orderId = it.number,
                    type = it.orderType,
                    subject = it.subject,
                    timeStamp = mapDate(it.created),
                    status = mapStatus(it.statusId),
                    statusText = it.status
                )
            })
        }
    }

    override suspend fun getOrderDetails(
        account: String,
        orderType: String,
        orderId: Int
    ): ApiResult<OrderDetails?> {
        // Failure branches mirror getOrderHistory, changing only the success type to OrderDetails.
        return when (val result = ordersHistoryApi.getOrderDetails(account, orderType, orderId)) {
            is ApiError -> ApiError(result.code, result.message)
            is ApiException -> ApiException(result.e)
            is ApiSuccess -> ApiSuccess(result.data.let {
                OrderDetails(
                    topText = it.topText,
                    contactNumber = it.contactNumber ?: ""
                )
            })
        }
    }

    private fun mapDate(date: String): Date {
        // A new formatter is made on each call; SimpleDateFormat is not thread-safe, so a shared
        // one would need locking. Locale.ROOT keeps parsing independent of the device language.
        val sd: DateFormat = SimpleDateFormat(
            DatePattern.YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT.value,
            Locale.ROOT
        )
        // Strict mode rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year. A non-matching string makes parse throw ParseException, which is not
        // caught here and leaves getOrderHistory.
        sd.isLenient = false
        return sd.parse(date)
    }

    private fun mapStatus(status: String): OrderStatus {
        // Matching is exact and case-sensitive, so "done" or any unlisted code gives
        // OrderStatus.UNKNOWN.
        return when (status) {
            "DONE" -> OrderStatus.DONE
            "REJECTED" -> OrderStatus.REJECTED
            "IN_PROGRESS" -> OrderStatus.IN_PROGRESS
            else -> OrderStatus.UNKNOWN
        }
    }
}
