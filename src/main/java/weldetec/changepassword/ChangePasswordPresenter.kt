/*
 * Declares the contract for a change-password screen. It exposes one observable state and commands
 * to edit passwords, type or receive an OTP code, set the account, resend and go back. The state
 * holds the current step, account info, per-rule password checks, localization, an optional error
 * title and a loading flag.
 */
package weldetec.changepassword

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow

interface ChangePasswordPresenter {

    val state: StateFlow<WeldeTecChangePasswordState>

    fun goBack()

    fun validateAndSubmit()

    fun updatePasswords(newPassword: String, confirmNewPassword: String)

    fun changeOtpCode(code: String)

    fun enterOtpCode(code: String)

    fun setAccount(account: String)

    fun resendOtp()

    data class WeldeTecChangePasswordState(
        val step: ChangePasswordStep,
        val info: WeldeTecChangePasswordInfo,
        val passwordValidation: WeldeTecPasswordValidation,
        val localization: WeldeTecChangePasswordLocalization,
        val errorTitle: String?,
        val isLoading: Boolean
    ) {

        sealed class ChangePasswordStep {

            data class EnterNewPassword(
                val newPassword: String = "",
                val confirmNewPassword: String = ""
            ) : ChangePasswordStep()

            /**
             * The defaults give a two-minute timer (120000 ms), no error text, an empty code and a
             * six-character limit, so each new SendOtp resets all of these.
             */
            data class SendOtp(
                val otpErrorText: String? = null,
                val code: String? = "",
                val timerTotalMs: Long = TimeUnit.MINUTES.toMillis(2),
                val maxLength: Int = 6
            ) : ChangePasswordStep()

            data object Success : ChangePasswordStep()
        }

        // All three fields start empty, and the presenter shown here only ever fills account.
        data class WeldeTecChangePasswordInfo(
            val account: String = "",
            val processId: String = "",
            val token: String = ""
        )
    }
}
