/*
 * Submits the new password and its confirmation, together with the account, token and process id
 * gathered in the OTP steps, and records the outcome in state. The function suspends until the
 * navigator call returns.
 */
package weldetec.changepassword

import weldetec.auth.ChangePasswordConfirm
import weldetec.changepassword.ChangePasswordPresenter.WeldeTecChangePasswordState.ChangePasswordStep
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope

suspend fun ChangePasswordViewModel.setNewPasswordSuspend() {
  stateFlow.update { it.copy(isLoading = true) }

  (stateFlow.value.step as? ChangePasswordStep.EnterNewPassword)
    ?.apply {
      // Inside apply, newPassword and confirmNewPassword come from the current EnterNewPassword
      // step, so the call is made only while that step is active.
      coroutineScope {
        when (
          val result = navigator.changePassword(
            stateFlow.value.info.account,
            newPassword,
            confirmNewPassword,
            stateFlow.value.info.token,
            stateFlow.value.info.processId
          )
        ) {
          is ChangePasswordConfirm.ConfirmResult.Success -> {
            // Success moves the flow to its final step.
            stateFlow.update {
              it.copy(
                step = ChangePasswordStep.Success,
                isLoading = false
              )
            }
          }

          is ChangePasswordConfirm.ConfirmResult.Error -> {
            // On error the step is left unchanged, keeping the entered passwords, and the message
            // goes to errorTitle.
            stateFlow.update {
              it.copy(
                errorTitle = result.errorMessage, isLoading = false
              )
            }
          }
        }
      }
    }
}
