/*
 * Exposes the badge state as StateFlows: a Number carrying a ready-made count string, a Dot, or
 * None, plus separate chat and notification dot flags.
 */
package my.beeline.hub.feature.messenger.api

import kotlinx.coroutines.flow.StateFlow

interface InAppNotificationBadgeService {

    sealed interface BadgeCategory {
        data class Number(val count: String) : BadgeCategory
        data object Dot : BadgeCategory
        data object None : BadgeCategory
    }

    val flow: StateFlow<BadgeCategory>

    val hasChatsDot: StateFlow<Boolean>

    val hasNotificationDot: StateFlow<Boolean>

}
