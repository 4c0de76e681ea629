package weldetec.auth

import my.beeline.hub.network.ApiException
import app.money.Failure as ApiFailure
import app.money.Success as ApiSuccess
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordConfirmRequest
import my.beeline.hub.data.repository.core.weldetec.changepassword.WeldeTecChangePasswordRepository

/**
 * Final step of the password change: submits the new password with the OTP, process id and token
 * from earlier steps.
 */
class ChangePasswordConfirm(
    private val repository: WeldeTecChangePasswordRepository
) {
    sealed class ConfirmResult {
        data object Success : ConfirmResult()
        data class Error(val errorMessage: String? = null) : ConfirmResult()
    }

    suspend operator fun invoke(
        processId: String,
        newPassword: String,
        otp: String,
        confirmPassword: String,
        token: String
    ): ConfirmResult {
        val request = ChangePasswordConfirmRequest(
            processId = processId,
            otp = otp,
            newPassword = newPassword,
            confirmNewPassword = confirmPassword,
            token = token
        )

        // Only ApiFailure passes a server message on; exceptions and unknown result types give an
        // Error with a null message.
        return when (val result = repository.confirmResetPassword(request)) {
            is ApiSuccess -> ConfirmResult.Success
            is ApiFailure -> ConfirmResult.Error(result.message)
            is ApiException -> ConfirmResult.Error(null)
            else -> ConfirmResult.Error(null)
        }
    }
}
