/*
 * Models OTP flow events as a sealed hierarchy, so a when over them can be exhaustive.
 */
package my.beeline.selfservice.entity.otp

import androidx.annotation.Keep

@Keep
sealed class OTPEvent {
    /**
     * The response defaults to null, so a Result can be built without a reply.
     */
    data class Result(
        val response: OTPResponse? = null
    ) : OTPEvent()

    data class Progress(val inProgress: Boolean) : OTPEvent()
    data class Error(val message: String) : OTPEvent()
}
