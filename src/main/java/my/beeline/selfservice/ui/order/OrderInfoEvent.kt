/*
 * Result of an order-info lookup: either the found OrderInfo or a marker that none exists.
 */
package my.beeline.selfservice.ui.order

import androidx.annotation.Keep
import my.beeline.selfservice.entity.OrderInfo

@Keep
sealed class OrderInfoEvent {
    data class Info(val info: OrderInfo) : OrderInfoEvent()
    object NoInfo : OrderInfoEvent()
}
