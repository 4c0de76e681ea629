/*
 * Wraps the text of an OTP error message.
 */
package app.auth4

data class OtpError(
    val text: String
)
