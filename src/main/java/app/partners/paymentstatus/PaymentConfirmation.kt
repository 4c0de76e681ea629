/*
 * Describes how a payment is confirmed: with an OTP, or by opening a URL with optional params and
 * an optional method.
 */
package app.partners.paymentstatus

internal sealed interface PaymentConfirmation {
    data object OtpConfirmation : PaymentConfirmation {
        override fun toString(): String = "Otp"
    }

    data class UrlConfirmation(
        val url: String,
        val params: Map<String, String>?,
        val method: String?
    ) : PaymentConfirmation {
        override fun toString(): String = "Url(url=$url, params=$params, method=$method)"
    }
}
