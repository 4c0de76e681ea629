/*
 * Authentication events form a closed set: a nullable error message, a progress flag, or a success
 * flag.
 */
package my.beeline.selfservice.entity.verification

import androidx.annotation.Keep

@Keep
sealed class AuthEvent : VerificationEvent() {
    data class Error(val message: String?) : AuthEvent()
    data class Progress(val inProgress: Boolean) : AuthEvent()
    data class Result(val success: Boolean) : AuthEvent()
}
