/*
 * Device-and-date check events form a closed set: a nullable error message, a progress flag, or a
 * result wrapping a VerificationResponse.
 */
package my.beeline.selfservice.entity.verification

import androidx.annotation.Keep

@Keep
sealed class CheckDeviceAndDateEvent : VerificationEvent() {
    data class Error(val message: String?) : CheckDeviceAndDateEvent()
    data class Progress(val inProgress: Boolean) : CheckDeviceAndDateEvent()
    data class Result(val response: VerificationResponse) : CheckDeviceAndDateEvent()
}
