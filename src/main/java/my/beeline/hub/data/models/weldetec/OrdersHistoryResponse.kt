/*
 * Order-history list: an ArrayList of OrderHistoryResponseItem, marked serializable.
 */
package my.beeline.hub.data.models.weldetec

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class OrdersHistoryResponse : ArrayList<OrderHistoryResponseItem>()
