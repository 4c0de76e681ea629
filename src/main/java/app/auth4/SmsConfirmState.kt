/*
 * Screen content that SmsConfirmFragment.bindSmsState pushes onto views; a null otpError hides the
 * error text.
 */
package app.auth4

data class SmsConfirmState(
    val otpError: OtpError?,
    val resendButton: ResendButton,
    val toolbar: Toolbar,
    val changeAccountButton: ChangeAccountButton,
    val smsTitle: SmsTitle,
    val otpCode: OtpCode
)
