/*
 * Contract that a bottom-navigation UI renders state from and reports tab taps to.
 */
package my.beeline.hub.ui.main.navigation.di

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.navigation.ui.model.MainNavigationState

interface MainNavigationComponent {

    val state: StateFlow<MainNavigationState>

    fun onTabSelected(tab: MainBottomNavigationTabType)
}
