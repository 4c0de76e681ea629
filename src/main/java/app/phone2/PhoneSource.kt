/*
 * Contract for a suspending phone lookup that yields either a phone string or Error.
 */
package app.phone2

interface PhoneSource {
    suspend fun fetchPhone(): PhoneResult

    sealed interface PhoneResult {
        data class Success(val phone: String) : PhoneResult
        data object Error : PhoneResult
    }
}
