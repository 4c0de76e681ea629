/*
 * The two OTP operations; OtpModule maps them to SimplyOtpType by name.
 */
package app.otp

enum class OtpType {
    ATTACH, DETACH
}
