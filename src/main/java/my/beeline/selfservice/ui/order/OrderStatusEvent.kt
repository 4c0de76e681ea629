/*
 * Defines the events an order status screen consumes: a progress flag, an error whose message may
 * be one of two IMSI codes, and a result screen.
 */
package my.beeline.selfservice.ui.order

import androidx.annotation.Keep
import my.beeline.hub.data.models.selfservice.MessageScreen

@Keep
sealed class OrderStatusEvent {

    data class Progress(val inProgress: Boolean) : OrderStatusEvent()

    data class Error(val message: String?) : OrderStatusEvent() {
        companion object {
            const val ERROR_IMSI_LENGTH = "ERROR_IMSI_LENGTH"
            const val ERROR_IMSI_EMPTY = "ERROR_IMSI_EMPTY"
        }
    }

    data class Result(val resultScreen: MessageScreen) : OrderStatusEvent()
}
