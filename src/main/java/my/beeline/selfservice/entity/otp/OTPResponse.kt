package my.beeline.selfservice.entity.otp

import app.annotations2.b_2

/**
 * Every field is nullable, so a response missing any key still reads; callers must treat null
 * success as unknown.
 */
data class OTPResponse(
    @field:b_2("errorCode")
    val errorCode: String?,
    @field:b_2("message")
    val message: String?,
    @field:b_2("retry")
    val retry: Boolean?,
    @field:b_2("success")
    val success: Boolean?
)
