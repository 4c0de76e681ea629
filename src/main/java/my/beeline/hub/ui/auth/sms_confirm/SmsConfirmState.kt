package my.beeline.hub.ui.auth.sms_confirm

import app.auth4.OtpCode
import app.auth4.OtpError
import app.auth4.SmsTitle
import app.auth4.Toolbar

/**
 * One snapshot of the SMS confirmation screen; a null otpError hides the error text.
 */
data class SmsConfirmState(
    val otpError: OtpError?,
    val resendButton: ResendButton,
    val toolbar: Toolbar,
    val changeAccountButton: ChangeAccountButton,
    val smsTitle: SmsTitle,
    val otpCode: OtpCode,
)

/**
 * Without onClick the button is the disabled form shown while the resend window runs.
 */
data class ResendButton(
    val title: String = "",
    val onClick: (() -> Unit)? = null,
) {
    val isClickable: Boolean get() = onClick != null

    fun onAction() {
        onClick?.invoke()
    }
}

data class ChangeAccountButton(
    val title: String,
    val onAction: () -> Unit,
)
