package my.beeline.selfservice.entity.otp

import app.annotations2.b_2

/**
 * The password defaults to null, so the same type can carry an action without a code.
 */
data class OTPVerify(
    @field:b_2("action")
    val action: String,
    @field:b_2("password")
    val password: String? = null
)
