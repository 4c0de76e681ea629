/*
 * Supplies a fixed navigation state for previews, with no view model or DI behind it. The tab list
 * is built once and seeds a MutableStateFlow. The flow is exposed read-only through state, and tab
 * selection rewrites that same flow.
 */
package my.beeline.hub.ui.main.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.navigation.di.MainNavigationComponent
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTab
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTabState
import my.beeline.hub.ui.main.navigation.ui.model.MainNavigationState

class PreviewMainNavigationComponent : MainNavigationComponent {

    /**
     * Five tabs with fixed titles, in display order. The entries keep their default state values
     * until a tab is selected.
     */
    private val tabs = listOf(
        MainBottomTab(MainBottomNavigationTabType.DASHBOARD, "Мой аккаунт"),
        MainBottomTab(MainBottomNavigationTabType.DETAILS, "Детализация"),
        MainBottomTab(MainBottomNavigationTabType.SHOWCASE, "Главная"),
        MainBottomTab(MainBottomNavigationTabType.SIMPLY, "Финансы"),
        MainBottomTab(MainBottomNavigationTabType.MESSAGES, "Сообщения")
    )

    /**
     * The private mutable holder is the single source of state; asStateFlow keeps callers from
     * writing to it.
     */
    private val mutableStateFlow = MutableStateFlow(MainNavigationState(tabs))
    override val state: StateFlow<MainNavigationState> = mutableStateFlow.asStateFlow()
    override fun onTabSelected(tab: MainBottomNavigationTabType) {
        mutableStateFlow.update {
            // Rebuilds the tab list from the original fixed list rather than the current state.
            // Every tab comes back as NORMAL, so repeated selections always yield the same state.
            it.copy(tabs = tabs.map { tab ->
                tab.copy(state = MainBottomTabState.NORMAL)
            })
        }
    }
}
