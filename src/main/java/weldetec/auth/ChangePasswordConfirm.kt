/*
 * Packs the five inputs into one confirm request and reduces the repository outcome to a success
 * marker or an error. The process id and token it takes match what ChangePasswordSendOtp and
 * ChangePasswordVerifyOtp return on success.
 */
package weldetec.auth

import my.beeline.hub.network.ApiException
import app.money.Failure as ApiFailure
import app.money.Success as ApiSuccess
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordConfirmRequest
import my.beeline.hub.data.repository.core.weldetec.changepassword.WeldeTecChangePasswordRepository

/**
 * Final step of the password change: submits the new password for the account with the process id
 * and token from earlier steps.
 */
class ChangePasswordConfirm(
    private val repository: WeldeTecChangePasswordRepository
) {
    sealed class ConfirmResult {
        data object Success : ConfirmResult()
        data class Error(val errorMessage: String? = null) : ConfirmResult()
    }

    suspend operator fun invoke(
        account: String,
        newPassword: String,
        confirmPassword: String,
        token: String,
        processId: String
    ): ConfirmResult {
        // The new password goes in the request's password field, with confirmPassword passed
        // beside it; the two are not compared here.
        val request = ChangePasswordConfirmRequest(
            account = account,
            confirmPassword = confirmPassword,
            password = newPassword,
            token = token,
            processId = processId
        )

        // Only a failure passes its message on; every other outcome yields an error with a null
        // message.
        return when (val result = repository.confirmResetPassword(request)) {
            is ApiSuccess -> ConfirmResult.Success
            is ApiFailure -> ConfirmResult.Error(result.message)
            is ApiException -> ConfirmResult.Error(null)
            else -> ConfirmResult.Error(null)
        }
    }
}
