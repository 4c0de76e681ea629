package navigation

import Wg.Z_2

interface UnreadBadgeState {

    val badgeNone: Z_2<BadgeCount>

    val badgeDot: Z_2<BadgeCount>

    val badgeCount: Z_2<BadgeCount>

    /**
     * Number keeps the count as a String, so callers format it themselves.
     */
    sealed interface BadgeCount {

        data object None : BadgeCount

        data object Dot : BadgeCount

        data class Number(val count: String) : BadgeCount
    }
}
