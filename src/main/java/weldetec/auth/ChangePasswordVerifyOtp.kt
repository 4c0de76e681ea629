/*
 * Checks the OTP a user entered for a password change process. When the repository accepts it,
 * this returns the token that the confirm step takes. An error message comes from the failure
 * itself or from the exception's response error.
 */
package weldetec.auth

import my.beeline.hub.network.ApiException
import app.money.Failure as ApiFailure
import app.money.Success as ApiSuccess
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpRequest
import my.beeline.hub.data.repository.core.weldetec.changepassword.WeldeTecChangePasswordRepository

class ChangePasswordVerifyOtp(
    private val weldeTecChangePasswordRepository: WeldeTecChangePasswordRepository
) {

    sealed class VerifyOtpResult {
        data class Success(val token: String) : VerifyOtpResult()
        data class Error(val errorMessage: String? = null) : VerifyOtpResult()
    }

    suspend operator fun invoke(otpCode: String, contactNumber: String, processId: String): VerifyOtpResult {
        // The OTP code is sent in the request's password field, with the contact number as the
        // account.
        val request = ChangePasswordVerifyOtpRequest(
            processId = processId,
            password = otpCode,
            account = contactNumber
        )
        // An exception that has no response error gives an error with a null message.
        return when (val result = weldeTecChangePasswordRepository.verifyOtp(request)) {
            is ApiSuccess -> VerifyOtpResult.Success(result.value.token)
            is ApiFailure -> VerifyOtpResult.Error(result.message)
            is ApiException -> VerifyOtpResult.Error(result.responseError?.message)
            else -> VerifyOtpResult.Error(null)
        }
    }
}
