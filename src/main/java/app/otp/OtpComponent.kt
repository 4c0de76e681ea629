package app.otp

interface OtpComponent {
    fun onClose()
    fun onCodeEntered(code: String)
    fun onResend()
    fun onCancel()

    /**
     * UI state of the OTP screen; errorMessage is null when no error is shown.
     */
    data class State(
        val title: String,
        val text: String,
        val retryText: String,
        val isLoading: Boolean,
        val otpRequested: Requested?,
        val otpRequestHandled: Boolean,
        val confirmed: Boolean,
        val errorMessage: String?
    )

    /**
     * Details of an issued OTP: its lifetime and the allowed number of failed attempts.
     */
    data class Requested(
        val lifeTime: Long,
        val maxFail: Int
    )
}
