/*
 * Verifies an entered OTP through the navigator, using the process id and account already held in
 * state, then moves the flow forward or back. Loading is set before the coroutine starts and
 * cleared on either result; the returned Job lets the caller wait on or cancel the check.
 */
package weldetec.changepassword

import weldetec.auth.ChangePasswordVerifyOtp
import weldetec.changepassword.ChangePasswordPresenter.WeldeTecChangePasswordState.ChangePasswordStep
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ChangePasswordViewModel.confirmOtpSuspend(
  otp: String
): Job {
  // Set synchronously, so the loading flag is already on before the launched coroutine runs.
  stateFlow.update {
    it.copy(isLoading = true)
  }

  return scope.launch {
    when (
      val result = navigator.verifyOtp(
        otpCode = otp,
        processId = stateFlow.value.info.processId,
        contactNumber = stateFlow.value.info.account
      )
    ) {
      is ChangePasswordVerifyOtp.VerifyOtpResult.Success -> {
        // The token from verification is kept in info for the later password change call.
        stateFlow.update {
          it.copy(
            step = ChangePasswordStep.EnterNewPassword(),
            info = it.info.copy(
              token = result.token
            ),
            isLoading = false
          )
        }
      }

      is ChangePasswordVerifyOtp.VerifyOtpResult.Error -> {
        // On error the step returns to SendOtp, carrying the message as the OTP error text.
        stateFlow.update {
          it.copy(
            step = ChangePasswordStep.SendOtp(
              otpErrorText = result.errorMessage
            ),
            isLoading = false
          )
        }
      }
    }
  }
}
