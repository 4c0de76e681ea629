package my.beeline.selfservice.entity.verification

import app.annotations2.b_2

/**
 * Every field is non-null, so a response missing errorCode or message may fail to map.
 */
data class VerificationResponse(
    @b_2("success") val success: Boolean,
    @b_2("retry") val retry: Boolean,
    @b_2("attemptsLeft") val attemptsLeft: Int,
    @b_2("errorCode") val errorCode: String,
    @b_2("message") val message: String
)
