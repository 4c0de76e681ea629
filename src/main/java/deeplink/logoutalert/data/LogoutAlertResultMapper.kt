/*
 * Assigns a time slot to a user through the repository and reduces the outcome to an AlertResult.
 * A successful call yields the returned Boolean, and every failure shape becomes an Error with an
 * optional message.
 */
package deeplink.logoutalert.data

import app.money.Failure
import app.money.Failure2
import app.money.Success

class LogoutAlertResultMapper(val repository: WeldeTecRepositoryContract) {

    suspend fun fetch(userName: String, id: Int): AlertResult =
        when (val result = repository.assignTimeSlot(userName, id)) {
            is Success -> AlertResult.Success(result.value)
            is Failure -> AlertResult.Error(result.message)
            is Failure2 -> AlertResult.Error(result.error.message)
            // ApiResult is an open interface; any other shape is an error without a message.
            else -> AlertResult.Error()
        }

    interface AlertResult {
        /**
         * Holds the repository's Boolean value as returned; a false here is still a Success, not
         * an Error.
         */
        data class Success(val success: Boolean): AlertResult
        data class Error(val message: String? = null): AlertResult
    }
}
