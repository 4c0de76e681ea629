package my.beeline.selfservice.entity.otp

import app.annotations2.b_2

/**
 * The action string is sent under the key "action" and has no default.
 */
data class OTPRequest(
    @field:b_2("action")
    val action: String
)
