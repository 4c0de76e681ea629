/*
 * States of a confirm-order flow: a progress flag, a result with an optional MessageScreen, or an
 * error message.
 */
package my.beeline.selfservice.ui.mnp.userdatainfo

import androidx.annotation.Keep
import my.beeline.hub.data.models.selfservice.MessageScreen

@Keep
sealed class ConfirmOrderEvent {
    data class Progress(val inProgress: Boolean) : ConfirmOrderEvent()
    data class Result(val screen: MessageScreen?) : ConfirmOrderEvent()
    data class Error(val message: String?) : ConfirmOrderEvent()
}
