/*
 * Submits a portation through the repository and folds the outcome into one Result carrying either
 * eSIM data or an error message.
 */
package mnp.message

import app.esim.portation.PortationRepository
import app.money.Failure
import app.money.Failure2
import app.money.Success
import my.beeline.selfservice.entity.EsimData

class EsimCertificateUseCase(
    private val repository: PortationRepository,
) {

    suspend fun execute(): Result {
        // This default is returned unchanged when the outcome matches none of the branches, so
        // esimData stays null and error stays empty.
        var result = Result()
        when (val res = repository.submitPortation()) {
            is Success -> result = Result(esimData = res.value)
            is Failure2 -> {
                // A null exception message falls back to the fixed text.
                result = Result(error = res.e.message ?: "Unknown error")
            }
            is Failure -> {
                result = Result(error = res.message ?: "Unknown error")
            }
            else -> {}
        }
        return result
    }

    data class Result(
        val esimData: EsimData? = null,
        val error: String = "",
    )
}
