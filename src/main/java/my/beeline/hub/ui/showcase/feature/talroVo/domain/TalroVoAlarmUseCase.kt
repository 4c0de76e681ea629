/*
 * Builds an alarm request for a sport event from the stored sub-account and the event's two team
 * names, link and date time value, then sends it to the showcase repository to switch that event's
 * alarm to the opposite state.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.domain

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.showcase.models.sportRails.TalroVoAlarmBody
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent

internal class TalroVoAlarmUseCase(
    private val showcaseRepository: ShowcaseRepository,
    private val preferences: Preferences,
) {
    suspend fun toggleSportAlarm(event: TalroVoEvent): ApiResult<Unit> {
        val request = TalroVoAlarmBody(
            preferences.subAccount,
            event.firstTeamName,
            event.secondTeamName,
            event.eventUrl,
            event.eventDate.time,
        )

        // The current flag selects the opposite call: an already activated alarm is deactivated,
        // and an inactive one is activated.
        return if (event.isAlarmActivated) {
            showcaseRepository.setSportDeactivateAlarm(request)
        } else {
            showcaseRepository.setSportActivateAlarm(request)
        }
    }
}
