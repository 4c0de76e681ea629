/*
 * Pairs each bottom navigation tab type with the title text it displays.
 */
package my.beeline.hub.ui.main.domain.model

data class MainBottomNavigationTab(
    val type: MainBottomNavigationTabType,
    val title: String,
)
