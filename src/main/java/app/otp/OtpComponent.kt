/*
 * Declares the OTP screen's callbacks and the immutable state it renders, including an optional
 * request limit made of a lifetime and a total count.
 */
package app.otp

interface OtpComponent {
    fun onClose()
    fun onCodeEntered(code: String)
    fun onResend()
    fun onCancel()

    data class OtpState(
        val title: String,
        val text: String,
        val retryText: String,
        val isLoading: Boolean = false,
        val otpRequested: OtpRequestLimit? = null,
        val otpRequestHandled: Boolean = false,
        val confirmed: Boolean = false,
        val errorMessage: String? = null
    )

    data class OtpRequestLimit(
        val lifeTime: Long,
        val totalLimit: Int
    )
}
