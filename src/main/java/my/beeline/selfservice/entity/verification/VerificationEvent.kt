/*
 * Models verification updates as a closed set: an error message, a progress on/off flag, or a
 * result screen name.
 */
package my.beeline.selfservice.entity.verification

import androidx.annotation.Keep

@Keep
sealed class VerificationEvent {

    data class Error(val message: String?) : VerificationEvent()

    data class Progress(val inProgress: Boolean) : VerificationEvent()

    data class Result(val resultScreen: String?) : VerificationEvent()
}
