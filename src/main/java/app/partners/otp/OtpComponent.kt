/*
 * Declares the user actions of a one-time-code screen and the immutable state its presenter copies
 * and updates.
 */
package app.partners.otp

interface OtpComponent {

    fun onOtpChanged(otp: String)

    fun onResendClicked()

    fun goBack()

    fun requestOtp()

    data class State(
        val title: String,
        val text: String,
        val retryText: String,
        val otp: String,
        val isLoading: Boolean,
        val otpRequested: Requested?,
        val otpRequestHandled: Boolean,
        val errorMessage: String?,
        val finish: Boolean,
        val resultCode: Int
    )

    /**
     * Marks that a code was requested; the lifetime defaults to 60 when none is given.
     */
    data class Requested(
        val lifeTime: Long = 60
    )
}
