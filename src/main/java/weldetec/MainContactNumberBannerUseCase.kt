/*
 * Loads the main-contact-number banner for an offer and maps the repository's outcome into a small
 * sealed result, so callers can branch on Success or Error without handling repository types.
 */
package weldetec

import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse
import my.beeline.hub.data.repository.core.weldetec.mainnumber.WeldeTecMainContactNumberRepository
import app.money.Failure
import app.money.Success

class MainContactNumberBannerUseCase(
    private val mainContactNumberRepository: WeldeTecMainContactNumberRepository,
) {
    sealed interface MainContactNumberBannerResult {
        data class Success(val data: WeldeTecMainContactNumberBannerResponse) :
            MainContactNumberBannerResult

        /**
         * errorCode is null when the outcome carried no code.
         */
        data class Error(val errorCode: Int? = null) : MainContactNumberBannerResult
    }

    suspend fun loadMainContactNumberBanner(offerId: String): MainContactNumberBannerResult {
        // A Failure passes its code through, and any outcome other than Success or Failure becomes
        // an Error with no code.
        return when (val response =
            mainContactNumberRepository.getMainContactNumberBanner(offerId)) {
            is Success -> MainContactNumberBannerResult.Success(response.value)
            is Failure -> MainContactNumberBannerResult.Error(response.code)
            else -> MainContactNumberBannerResult.Error()
        }
    }
}
