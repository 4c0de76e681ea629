/*
 * Number-check events mirror CheckDeviceAndDateEvent: a nullable error, a progress flag, or a
 * result wrapping the same VerificationResponse type.
 */
package my.beeline.selfservice.entity.verification

import androidx.annotation.Keep

@Keep
sealed class CheckNumbersEvent : VerificationEvent() {
    data class Error(val message: String?) : CheckNumbersEvent()
    data class Progress(val inProgress: Boolean) : CheckNumbersEvent()
    data class Result(val response: VerificationResponse) : CheckNumbersEvent()
}
