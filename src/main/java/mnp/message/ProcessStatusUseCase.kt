/*
 * Calls the eligibility check and folds the response into a Result: a parsed MessageScreen on
 * success, or an error text for either failure type.
 */
package mnp.message

import com.google.gson.Gson
import my.beeline.hub.data.models.selfservice.MessageScreen
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.esim.portation.PortationRepository

class ProcessStatusUseCase(private val api: PortationRepository, private val gson: Gson) {

    data class Result(val error: String = "", val messageScreen: MessageScreen? = null)

    suspend fun execute(): Result {
        /**
         * A response of none of the three types returns this default, with an empty error and a
         * null screen.
         */
        var result = Result()
        val response = api.checkPortationEligibility()
        if (response is Success) {
            val status = gson.fromJson(response.data.string(), MessageScreen::class.java)
            result = Result(messageScreen = status)
        }
        if (response is Failure) {
            // Null messages fall back to "Unknown error".
            result = Result(error = response.message ?: "Unknown error")
        }
        if (response is Failure2) {
            result = Result(error = response.e.message ?: "Unknown error")
        }
        return result
    }
}
