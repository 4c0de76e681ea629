/*
 * Turns the API's fetch result into a repository result: Success passes its map through, a
 * Failure2 holding an IOException becomes NetworkError, and any other failure or result type
 * becomes UnknownError, so callers never see the raw exception.
 */
package localization.data

import app.localization2.LocalizationApi
import app.money.Failure2
import app.money.Success
import java.io.IOException

class LocalizationRepositoryImpl(private val api: LocalizationApi) : LocalizationRepository {

    override suspend fun fetchLocalizations(language: String): LocalizationRepository.LocalizationResult {
        return when (val result = api.fetchLocalizations(language)) {
            is Success -> LocalizationRepository.LocalizationResult.Success(result.value)
            is Failure2 -> when (result.e) {
                is IOException -> LocalizationRepository.LocalizationResult.NetworkError
                else -> LocalizationRepository.LocalizationResult.UnknownError
            }
            else -> LocalizationRepository.LocalizationResult.UnknownError
        }
    }
}
