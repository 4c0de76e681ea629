/*
 * Holds what one bottom navigation tab shows: its type, title, selection state and optional badge.
 */
package my.beeline.hub.ui.main.navigation.ui.model

import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType

/**
 * Defaults: NORMAL state and no badge.
 */
data class MainBottomTab(
    val type: MainBottomNavigationTabType,
    val title: String,
    val state: MainBottomTabState = MainBottomTabState.NORMAL,
    val badgeCategory: InAppNotificationBadgeService.BadgeCategory? = null,
)
