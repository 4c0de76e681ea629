/*
 * Sealed set of identification-flow events, so a when over them needs no else branch.
 */
package my.beeline.selfservice.entity

import androidx.annotation.Keep
import my.beeline.hub.data.models.selfservice.MessageScreen

/**
 * Keep stops code shrinking from removing or renaming these classes.
 */
@Keep
sealed class IdentificationEvent {
    object GenderIncorrectError: IdentificationEvent()
    data class Result(val screen: MessageScreen) : IdentificationEvent()
    data class Error(val message: String?) : IdentificationEvent()
    data class Progress(val inProgress: Boolean) : IdentificationEvent()
    data class ImageCompressed(val type: String) : IdentificationEvent()
}
