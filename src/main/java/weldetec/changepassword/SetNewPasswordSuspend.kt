package weldetec.changepassword

import weldetec.auth.ChangePasswordConfirm
import weldetec.changepassword.ChangePasswordContract.State.ChangePasswordStep
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun WeldeTecChangePasswordViewModel.setNewPasswordSuspend() {
  // Loading is set even when the step is not EnterNewPasswordStep, and then no request runs to
  // clear it.
  stateFlow.update { it.copy(isLoading = true) }

  (stateFlow.value.step as? ChangePasswordStep.EnterNewPasswordStep)
    ?.apply {
      // The new and confirmed passwords come from the step captured here, before launch, not from
      // later state.
      scope.launch {
        when (
          val result = navigator.changePasswordConfirm.confirmPassword(
            stateFlow.value.info.account,
            newPassword,
            confirmNewPassword,
            stateFlow.value.info.token,
            stateFlow.value.info.processId
          )
        ) {
          is ChangePasswordConfirm.ConfirmResult.Success -> {
            stateFlow.update {
              it.copy(
                step = ChangePasswordStep.SuccessStep,
                isLoading = false
              )
            }
          }

          is ChangePasswordConfirm.ConfirmResult.Error -> {
            // On error the step stays EnterNewPasswordStep, so the entered passwords remain for a
            // retry.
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
