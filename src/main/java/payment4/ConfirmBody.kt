package payment4

import app.annotations2.FieldAlias

/**
 * The OTP is an Int, so any leading zeros are dropped.
 */
data class ConfirmBody(
    @FieldAlias("otp") val otp: Int,
)
