/*
 * Pairs a main-screen tab type with the title shown for it.
 */
package main.navigation

data class MainBottomNavigationTab (
    val type: MainTab,
    val title: String
)
