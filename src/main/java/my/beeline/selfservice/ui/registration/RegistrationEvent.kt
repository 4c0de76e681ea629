/*
 * Sealed set of registration events, carrying nullable registration data, a progress flag, a
 * result MessageScreen or a nullable error message.
 */
package my.beeline.selfservice.ui.registration

import androidx.annotation.Keep
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.RegistrationData

@Keep
sealed class RegistrationEvent {

    data class RegData(val registrationData: RegistrationData?) : RegistrationEvent()

    data class Progress(val onProgress: Boolean) : RegistrationEvent()

    data class Result(val resultScreen: MessageScreen) : RegistrationEvent()

    data class Error(val message: String?) : RegistrationEvent()

    /**
     * A single shared instance with no payload, so receivers match it by type alone.
     */
    object GenderIncorrectError : RegistrationEvent()
}
