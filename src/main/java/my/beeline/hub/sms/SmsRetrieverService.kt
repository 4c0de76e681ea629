/*
 * Receives an SMS body, yielding Success with its text or Failure.
 */
package my.beeline.hub.sms

interface SmsRetrieverService {

    suspend fun retrieveSms(): Result

    sealed interface Result {
        object Failure : Result
        data class Success(val message: String) : Result
    }
}
