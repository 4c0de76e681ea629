/*
 * Sealed event hierarchy for creating an order: either a result screen to show, a progress on/off
 * flag, or an error message.
 */
package my.beeline.selfservice.entity.changesim

import androidx.annotation.Keep
import my.beeline.hub.data.models.selfservice.MessageScreen

@Keep
sealed class CreateOrderEvent {
    data class Result(val resultScreen: MessageScreen) : CreateOrderEvent()

    data class Progress(val inProgress: Boolean) : CreateOrderEvent()
    data class Error(val message: String) : CreateOrderEvent()
}
