/*
 * The two kinds of OTP operation a screen can be opened for.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

enum class SimplyOtpType {
    ATTACH, DETACH
}
