/*
 * Sends a service code with the stored phone number and sub-account, and reduces the reply to
 * success or an error message.
 */
package seb.validation

import app.money.Failure2
import my.beeline.hub.data.preferences.Preferences
import transport.RequestSender

class ServiceCostLoader(
    private val api: RequestSender,
    private val preferences: Preferences
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val message: String) : Result()
    }

    suspend fun load(serviceCode: String): Result {
        // Any reply other than a Failure2 counts as success.
        return when (val result =
            api.send(preferences.phoneNumber, preferences.subAccount, serviceCode)) {
            is Failure2<*> -> Result.Error(result.error.toString())
            else -> Result.Success
        }
    }
}
