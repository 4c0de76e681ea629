/*
 * Holds the tabs to show and the starting tab, which stays reassignable.
 */
package main.navigation

import kotlinx.collections.immutable.ImmutableList

data class MainNavigationInfo(
    val tabs: ImmutableList<MainBottomNavigationTab>,
    var initialTabType: MainTab
)
