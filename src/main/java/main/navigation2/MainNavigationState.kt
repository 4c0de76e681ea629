/*
 * Holds the bottom tab list; a default instance has no tabs.
 */
package main.navigation2

data class MainNavigationState(
    val tabs: List<MainBottomTab> = emptyList(),
)
