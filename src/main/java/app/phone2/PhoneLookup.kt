/*
 * Asks a PhoneSource for a phone number and maps each of its two result cases onto this class's
 * matching Success or Error.
 */
package app.phone2

class PhoneLookup(private val source: PhoneSource) {
    suspend fun lookUp(): LookupResult {
        return when (val result = source.fetchPhone()) {
            is PhoneSource.PhoneResult.Success -> LookupResult.Success(result.phone)
            PhoneSource.PhoneResult.Error -> LookupResult.Error
        }
    }

    sealed interface LookupResult {
        data class Success(val phone: String) : LookupResult
        data object Error : LookupResult
    }
}
