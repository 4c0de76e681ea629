/*
 * States the SMS-confirm screen renders: loading, a resend countdown value, errors from requesting
 * or entering the code, and success carrying a token.
 */
package my.beeline.hub.ui.auth.forgot_password.sms_confirm

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class RestoreSmsConfirmState {
    @StabilityInferred(parameters = 1)
    object LoadingState : RestoreSmsConfirmState()
    /**
     * The time is already a string and is inserted as-is into the resend label.
     */
    class RequestSmsState(val time: String) : RestoreSmsConfirmState()
    class RequestSmsErrorState(val error: Exception) : RestoreSmsConfirmState()
    class EnteredSmsErrorState(val error: Exception) : RestoreSmsConfirmState()
    class SmsSuccessState(val token: String) : RestoreSmsConfirmState()
}
