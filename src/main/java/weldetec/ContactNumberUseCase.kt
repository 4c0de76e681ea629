/*
 * Fetches the account's contact number, reformats it into spaced digit groups, stores the result
 * in preferences and returns it. A repository result other than Success returns Error and leaves
 * the stored preference unchanged.
 */
package weldetec

import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import app.money.Success

class ContactNumberUseCase(
    private val changeContactRepository: ChangeContactRepository,
    private val preferences: WeldeTecPreferences
) {
    suspend fun fetchAndSaveContactNumber(account: String): Result {
        val apiResult = changeContactRepository.getContactNumber(account)
        when (apiResult) {
            is Success -> {
                val contactNumber = apiResult.value.contactNumber
                // Formats the ten-digit number as "+7 XXX XXX XX XX"
                val formattedContactNumber = contactNumber?.substring(startIndex = 0, endIndex = 3)?.let {
                    "+7 $it ${contactNumber.substring(startIndex = 3, endIndex = 6)} ${
                        contactNumber.substring(
                            startIndex = 6,
                            endIndex = 8
                        )
                    } ${contactNumber.substring(startIndex = 8, endIndex = 10)}"
                }?.orEmpty().orEmpty()
                // A null contact number becomes an empty string, which is still saved and returned
                // as Success. For "7011234567" the saved value is "+7 701 123 45 67", and any
                // characters after the tenth are dropped.
                preferences.weldeTecContactNumber = formattedContactNumber
                return Result.Success(formattedContactNumber)
            }

            else -> {
                return Result.Error
            }
        }
    }

    /**
     * Only Success carries data; Error is a single object with no message.
     */
    sealed interface Result {
        data object Error : Result
        data class Success(val contactNumber: String) : Result
    }
}
