/*
 * Bundles the tab list with an initial tab type, which can be reassigned after construction,
 * unlike tabs.
 */
package my.beeline.hub.ui.main.domain.model

data class MainNavigationInfo(
    val tabs: List<MainBottomNavigationTab>,
    var initialTabType: MainBottomNavigationTabType,
)
