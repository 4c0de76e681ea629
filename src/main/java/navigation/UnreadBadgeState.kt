/*
 * Exposes three StateFlows of BadgeCount, a sealed type that is either no badge, a dot, or a count
 * held as text.
 */
package navigation

import kotlinx.coroutines.flow.StateFlow

interface UnreadBadgeState {

    val badgeNone: StateFlow<BadgeCount>

    val badgeDot: StateFlow<BadgeCount>

    val badgeCount: StateFlow<BadgeCount>

    sealed interface BadgeCount {

        data object None : BadgeCount

        data object Dot : BadgeCount

        data class Number(val count: String) : BadgeCount
    }
}
