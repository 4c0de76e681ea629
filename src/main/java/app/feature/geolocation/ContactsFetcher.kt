/*
 * Maps the geolocation source's location lookup for a phone number into a ContactsResult, which
 * holds either the location list or a single error message. A Success may carry a null list, which
 * is passed through unchanged.
 */
package app.feature.geolocation

import app.geolocation.GeolocationSource
import app.money.Failure
import app.money.Failure2
import app.money.Success
import location.Geolocation

class ContactsFetcher(
    private val repository: GeolocationSource
) {
    sealed interface ContactsResult {
        data class Success(val data: List<Geolocation>?) : ContactsResult
        data class Error(val message: String): ContactsResult
    }

    suspend fun fetchContacts(phone: String?): ContactsResult {
        return when (val result = repository.getAllLocations(phone)) {
            is Success -> {
                ContactsResult.Success(result.value)
            }
            is Failure2 -> {
                // A Failure2 whose error has no message yields an Error with an empty message.
                ContactsResult.Error(result.error.message.orEmpty())
            }
            is Failure -> {
                // For code 404 and message "Not found" this gives "code: 404 message: Not found".
                ContactsResult.Error("code: ${result.code} message: ${result.message}")
            }
            // ApiResult is not sealed here; Success, Failure and Failure2 are its only results.
            else -> ContactsResult.Error("Unknown result: $result")
        }
    }
}
