/*
 * Immutable record of one event between two teams, with their names, logo URLs, a java.util.Date,
 * a URL, and online and alarm flags.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

import java.util.Date

data class TalroVoEvent(
    val eventName: String,
    val isEventOnline: Boolean,
    val eventDate: Date,
    val eventUrl: String,
    val firstTeamName: String,
    val firstTeamLogoUrl: String,
    val secondTeamName: String,
    val secondTeamLogoUrl: String,
    val isAlarmActivated: Boolean
)
