/*
 * Asks the portation repository whether the device supports eSIM, sending the device id and model,
 * and folds the three possible outcomes into one Result. Success fills the message screen. Both
 * failure types fill the error text instead.
 */
package app.gartadex

import android.os.Build
import app.esim.portation.PortationRepository
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.device3.TokenProvider
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.EsimSupport

class EsimSupportUseCase(
    private val repository: PortationRepository,
    private val phoneProvider: TokenProvider,
) {
    /**
     * Suspends for as long as the repository call takes.
     */
    suspend fun execute(): Result {
        var result = Result()

        // The request always carries the flag true, the device id and the device model name.
        when (val value = repository.loadEsimSupport(EsimSupport(
                true,
                phoneProvider.getDeviceId(),
                Build.MODEL
            ))) {

            is Success -> {
                result = Result(messageScreen = value.value)
            }

            is Failure -> {
                // A failure without a message is reported as "Unknown error".
                result = Result(error = value.message?:"Unknown error")
            }

            is Failure2 -> {
                result = Result(error = value.error.message?:"Unknown error")
            }
        }

        return result
    }

    /**
     * Only one field is set for each outcome; the other keeps its default.
     */
    data class Result(
        val error: String = "",
        val messageScreen: MessageScreen? = null,
    )
}
