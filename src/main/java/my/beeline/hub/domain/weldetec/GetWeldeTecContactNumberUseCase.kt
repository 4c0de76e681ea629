/*
 * Fetches an account's contact number from the change-contact repository, formats it with
 * getPhoneMasked, stores it in WeldeTecPreferences, then returns it as Success. Any failure
 * returns Error without writing to preferences.
 */
package my.beeline.hub.domain.weldetec

import app.money.Success
import my.beeline.hub.data.models.auth.ContactNumberResponse
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.utils.getPhoneMasked

class GetWeldeTecContactNumberUseCase(
    private val repository: ChangeContactRepository,
    private val weldeTecPreferences: WeldeTecPreferences
) {

    sealed interface Result {
        data class Success(val contactNumber: String) : Result
        data object Error : Result
    }

    suspend fun execute(account: String): Result {
        // Any exception from the repository, or a result other than Success, returns Error before
        // preferences are touched, so the cached number stays unchanged.
        val contactNumberResponse = try {
            (repository.getContactNumber(account) as? Success<ContactNumberResponse>)?.value ?: return Result.Error
        } catch (e: Exception) {
            return Result.Error
        }
        // A null contact number becomes an empty string, which is still cached and returned as
        // Success rather than Error.
        val contactNumber = contactNumberResponse.contactNumber?.let { it.getPhoneMasked() }.orEmpty()
        weldeTecPreferences.weldeTecContactNumber = contactNumber
        return Result.Success(contactNumber)
    }
}
