package app.sport.model

import java.util.Date

/**
 * Describes one event: its name, online flag, date and URL, each team's name and logo URL, and
 * whether an alarm is on.
 */
data class TalroVoEvent(val eventName: String,
                          val isEventOnline: Boolean,
                          val eventDate: Date,
                          val eventUrl: String,

                          val firstTeamName: String,
                          val firstTeamLogoUrl: String,
                          val secondTeamName: String,
                          val secondTeamLogoUrl: String,
                          val isAlarmActivated: Boolean)
