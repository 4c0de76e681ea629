/*
 * Starts a password change for a contact number in two repository calls: it fetches reset info to
 * get a process id, then asks for an OTP for that account and process id. A failure in either call
 * returns an error with no message. On success it hands back the process id so that the verify and
 * confirm steps can reuse it.
 */
package weldetec.auth

import my.beeline.hub.network.ApiException
import app.money.Failure as ApiFailure
import app.money.Success as ApiSuccess
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordSendOtpRequest
import my.beeline.hub.data.repository.core.weldetec.changepassword.WeldeTecChangePasswordRepository

class ChangePasswordSendOtp(
    private val weldeTecChangePasswordRepository: WeldeTecChangePasswordRepository
) {
    sealed class SendOtpResult {
        data class Success(val processId: String) : SendOtpResult()
        data class Error(val errorMessage: String? = null) : SendOtpResult()
    }

    suspend operator fun invoke(contactNumber: String): SendOtpResult {
        // The reset info provides the process id that the OTP request needs
        val processId = when (val resetResult = weldeTecChangePasswordRepository.getResetPasswordInfo(contactNumber)) {
            is ApiSuccess -> {
                // The process id is converted with toString, so the OTP request and the success
                // result both get it as text.
                resetResult.value.processId.toString()
            }

            is ApiException -> return SendOtpResult.Error()

            is ApiFailure -> return SendOtpResult.Error()

            else -> return SendOtpResult.Error()
        }

        val request = ChangePasswordSendOtpRequest(
            account = contactNumber,
            processId = processId
        )

        return when (weldeTecChangePasswordRepository.sendOtp(request)) {
            is ApiSuccess -> SendOtpResult.Success(processId)
            is ApiFailure -> SendOtpResult.Error()
            is ApiException -> SendOtpResult.Error()
            else -> SendOtpResult.Error()
        }
    }
}
