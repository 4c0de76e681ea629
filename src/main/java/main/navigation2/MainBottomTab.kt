/*
 * Describes one bottom tab: its type, title, display state and optional badge count.
 */
package main.navigation2

import main.navigation.MainTab
import navigation.UnreadBadgeState

data class MainBottomTab(
    val type: MainTab,
    val title: String,
    val state: TabState,
    val badgeCategory: UnreadBadgeState.BadgeCount?,
)
