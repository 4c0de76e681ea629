/*
 * Holds OTP text and its change callback, both empty by default.
 */
package app.auth4

data class OtpCode(
    val otp: String = "",
    val onOtpChange: (String) -> Unit = {}
)
