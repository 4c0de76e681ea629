/*
 * Asks the navigator to send an OTP to the given number in a launched coroutine. On success, the
 * returned process id is stored in state for the later verify and change calls.
 */
package weldetec.changepassword

import weldetec.auth.ChangePasswordSendOtp
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ChangePasswordViewModel.requestOtpSuspend(
  phone: String
): Job {
  return scope.launch {
    when (
      val result = navigator.sendOtp(contactNumber = phone)
    ) {
      is ChangePasswordSendOtp.SendOtpResult.Success -> {
        stateFlow.update {
          it.copy(
            info = it.info.copy(
              processId = result.processId
            ),
            errorTitle = null
          )
        }
      }
      is ChangePasswordSendOtp.SendOtpResult.Error -> {
        // This branch clears both loading and the error title, while the success branch leaves
        // isLoading as it was.
        stateFlow.update {
          it.copy(
            errorTitle = null,
            isLoading = false
          )
        }
      }
    }
  }
}
