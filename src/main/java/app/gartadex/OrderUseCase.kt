/*
 * Turns the repository's portation status response into a Result: each failure type becomes error
 * text, and success becomes the message screen.
 */
package app.gartadex

import app.esim.portation.PortationRepository
import app.money.Failure2
import app.money.Failure
import app.money.Success

class OrderUseCase(
    private val repository: PortationRepository
) {

    suspend fun execute(): Result {
        var result = Result()
        // A missing failure message falls back to "Unknown error".
        when (val response = repository.getPortationStatus()) {
            is Failure -> result = Result(error = response.message ?: "Unknown error")
            is Failure2 -> result = Result(error = response.e.message ?: "Unknown error")
            is Success -> result = Result(messageScreen = response.value)
        }
        return result
    }
}
