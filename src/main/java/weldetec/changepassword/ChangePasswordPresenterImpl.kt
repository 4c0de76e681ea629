/*
 * Implements the presenter as a thin layer over a ChangePasswordViewModel store held in the
 * component's instance keeper. Every command edits store.stateFlow through update, while the
 * screen observes store.uiState. Password rules are recomputed on each edit and again on submit. A
 * six-character code triggers store.sendOtp, and submission runs in store.scope, guarded by
 * store.validationJob.
 */
package weldetec.changepassword

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import weldetec.changepassword.ChangePasswordPresenter.WeldeTecChangePasswordState
import weldetec.changepassword.ChangePasswordPresenter.WeldeTecChangePasswordState.ChangePasswordStep
import weldetec.changepassword.WeldeTecPasswordValidation.ValidationState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ChangePasswordPresenterImpl(
    private val componentContext: DefaultComponentContext
) : ChangePasswordPresenter, ComponentContext by componentContext, KoinComponent {

    // Kept in the instance keeper so the same store survives re-creation of the component
    private val store: ChangePasswordViewModel =
        instanceKeeper.getOrCreate(ChangePasswordViewModel::class) { get<ChangePasswordViewModel>() }

    override val state: StateFlow<WeldeTecChangePasswordState> = store.uiState

    override fun goBack() {
        // From EnterNewPassword this steps back to a fresh SendOtp. From SendOtp or Success it
        // only calls store.analytics.back() and leaves the step as it is.
        when (store.stateFlow.value.step) {
            is ChangePasswordStep.SendOtp,
            is ChangePasswordStep.Success -> store.analytics.back()
            is ChangePasswordStep.EnterNewPassword -> store.stateFlow.update {
                it.copy(step = ChangePasswordStep.SendOtp())
            }
        }
    }

    override fun validateAndSubmit() {
        // Does nothing unless the current step is EnterNewPassword.
        val currentStep = store.stateFlow.value.step as? ChangePasswordStep.EnterNewPassword ?: return
        val newPassword = currentStep.newPassword
        val failed = ValidationState.INVALID
        // Recomputing with INVALID turns rules that were only EMPTY while typing into visible
        // failures. For example, "password1" fails the upper-case rule, so nothing is submitted.
        store.stateFlow.update {
            it.copy(passwordValidation = validationOf(newPassword, failed))
        }
        val validation = store.stateFlow.value.passwordValidation
        // Submit only when every rule passes and both entries match; never start a second request
        if (
            validation.latin == ValidationState.VALID &&
            validation.oneUpperCase == ValidationState.VALID &&
            validation.oneLowerCase == ValidationState.VALID &&
            validation.oneDigit == ValidationState.VALID &&
            validation.length == ValidationState.VALID &&
            newPassword == currentStep.confirmNewPassword
        ) {
            // A new submission starts only when no earlier job exists or the earlier one is no
            // longer active.
            val previousJob = store.validationJob
            if (previousJob == null || !previousJob.isActive) {
                store.validationJob = store.scope.launch {
                    store.setNewPasswordSuspend()
                }
            }
        }
    }

    override fun updatePasswords(newPassword: String, confirmNewPassword: String) {
        store.stateFlow.update {
            // While typing, unmet rules show as EMPTY rather than INVALID, so errors appear only
            // after validateAndSubmit.
            it.copy(step = ChangePasswordStep.EnterNewPassword(newPassword, confirmNewPassword),
                passwordValidation = validationOf(newPassword, ValidationState.EMPTY))
        }
    }

    override fun changeOtpCode(code: String) {
        // Replacing the step clears any otpErrorText and restores the default timer and maxLength
        // on every keystroke.
        store.stateFlow.update {
            it.copy(step = ChangePasswordStep.SendOtp(code = code))
        }

        // The code is sent only at exactly six characters, the same as the default maxLength.
        // Shorter or longer codes are just stored.
        if (code.length == 6) {
            store.sendOtp(code)
        }
    }

    override fun enterOtpCode(code: String) {
        // Follows the same steps as changeOtpCode.
        store.stateFlow.update { it.copy(step = ChangePasswordStep.SendOtp(code = code)) }
        if (code.length == 6) {
            store.sendOtp(code)
        }
    }

    override fun setAccount(account: String) {
        store.stateFlow.update {
            it.copy(info = it.info.copy(account = account))
        }
        // The account is stored first so that later resendOtp calls reuse it.
        store.resendOtp(account)
    }

    override fun resendOtp() {
        // Uses the account stored by setAccount, which is an empty string if setAccount was never
        // called.
        store.resendOtp(
            store.stateFlow.value.info.account
        )
        // Resetting the step after the request restores the default timer total and clears the
        // entered code.
        store.stateFlow.update {
            it.copy(step = ChangePasswordStep.SendOtp())
        }
    }

    private fun validationOf(
        newPassword: String,
        failed: ValidationState
    ): WeldeTecPasswordValidation {

        // Maps a passed check to VALID and a failed one to the caller's state: EMPTY while typing,
        // INVALID on submit.
        fun Boolean.passedOr(): ValidationState = if (this) ValidationState.VALID else failed

        val latin = WeldeTecPasswordValidation.isLatin(newPassword).passedOr()
        val oneUpperCase = newPassword.any { it.isUpperCase() }.passedOr()
        val oneLowerCase = newPassword.any { it.isLowerCase() }.passedOr()
        val oneDigit = newPassword.any { it.isDigit() }.passedOr()
        // Eight characters is the minimum. "Passw0rd" has exactly eight and passes the length,
        // upper-case, lower-case and digit checks.
        val length = (newPassword.length >= 8).passedOr()

        return WeldeTecPasswordValidation(
            latin, oneUpperCase, oneLowerCase, oneDigit, length
        )
    }
}
