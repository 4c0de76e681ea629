/*
 * Changes an account's contact number through the repository without an OTP step, and reduces the
 * repository outcome to a success marker or to an error that carries the failure message, if one
 * exists.
 */
package weldetec.auth

import app.money.Failure as ApiFailure
import app.money.Success as ApiSuccess
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository

class ChangeContactNumber(
    private val repository: ChangeContactRepository
) {
    sealed interface ChangeContactResult {
        object Success : ChangeContactResult
        data class Error(val message: String? = null) : ChangeContactResult
    }

    suspend operator fun invoke(
        currentContactNumber: String,
        newContactNumber: String
    ): ChangeContactResult {
        // Any outcome other than the two handled types becomes an error with no message.
        return when (val result = repository.changeContactNumberWithoutOtp(currentContactNumber, newContactNumber)) {
            is ApiSuccess -> ChangeContactResult.Success
            is ApiFailure -> ChangeContactResult.Error(result.message)

            else -> ChangeContactResult.Error(null)
        }
    }
}
