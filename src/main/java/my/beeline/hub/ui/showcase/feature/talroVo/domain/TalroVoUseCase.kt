/*
 * Loads the sport rails and then the sub-account's active match alarms from the showcase
 * repository. The mapper merges the two into one screen model, and any failure becomes a single
 * data-free error result.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.domain

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.TalroVoMapper
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVo
import kotlin.coroutines.cancellation.CancellationException

internal class TalroVoUseCase(
    private val showcaseRepository: ShowcaseRepository,
    private val preferences: Preferences,
) {
    sealed interface Result {
        data class Success(val talroVo: TalroVo) : Result

        object Error : Result
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getSportRails(): Result {
        return try {
            val sportRails = showcaseRepository.getSportRails()
            val activeAlarms = showcaseRepository.getSportActivatedMatches(preferences.subAccount)
            Result.Success(TalroVoMapper.map(sportRails, activeAlarms))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error
        }
    }
}
