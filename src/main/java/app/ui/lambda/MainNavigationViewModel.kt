/*
 * Keeps the bottom-navigation tab list as a StateFlow and derives each tab's visual state from the
 * current tab, a floating flag and a badge count. rebuildTabs stores those three inputs and also
 * returns the new list, so later calls can leave out arguments that haven't changed. Two
 * collectors launched in init observe message counts and catalog toggles on this view model's
 * scope.
 */
package app.ui.lambda

import obtarex.ShowcaseDependencies
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import main.navigation.MainNavigationInfo
import main.navigation.MainTab
import main.navigation2.MainBottomTab
import main.navigation2.MainNavigationState
import main.navigation2.TabState
import navigation.UnreadBadgeState
import navigation.UnreadBadgeState.BadgeCount

class MainNavigationViewModel(
    private val repositories: ShowcaseDependencies,
    info: MainNavigationInfo,
    unreadBadgeState: UnreadBadgeState,
) : ScopedViewModel() {

    internal var currentTab: MainTab = info.selectedTab
    private var selectedItem: BadgeCount? = null
    private var isFloating = false
    private val tabs = info.tabs.map { MainBottomTab(it.type, it.title, TabState.NORMAL, null) }
    /**
     * Declared after tabs, currentTab, selectedItem and isFloating, since rebuildTabs reads them
     * during initialization.
     */
    private val uiState = MutableStateFlow(MainNavigationState(rebuildTabs(currentTab)))

    val selectedTabState = unreadBadgeState.badgeDot
    val state = uiState.asStateFlow()

    init {
        scope.launch { MessagesCountCollector(this@MainNavigationViewModel).observe() }
        scope.launch { CatalogTogglesCollector(this@MainNavigationViewModel).observe() }
    }

    private fun rebuildTabs(
        mainTab: MainTab = currentTab,
        selectedItem: BadgeCount? = this.selectedItem,
        isFloating: Boolean = this.isFloating,
    ): List<MainBottomTab> {
        currentTab = mainTab
        this.selectedItem = selectedItem
        this.isFloating = isFloating
        return tabs.map { tab ->
            val state = when (val type = tab.type) {
                // The showcase tab is never SELECTED: floating takes priority, being the current
                // tab gives FLOATING, and otherwise it is NORMAL.
                MainTab.SHOWCASE -> when {
                    isFloating -> TabState.FLOATING_ACTIVE
                    mainTab == MainTab.SHOWCASE -> TabState.FLOATING
                    else -> TabState.NORMAL
                }
                else -> if (type == mainTab) TabState.SELECTED else TabState.NORMAL
            }
            when {
                // Only the messages tab carries the badge count; every other tab keeps the null
                // selectedItem it was built with.
                tab.type == MainTab.MESSAGES -> tab.copy(state = state, selectedItem = selectedItem)
                else -> tab.copy(state = state)
            }
        }
    }

    override fun onDestroy() {
        // The catalog observer close is launched on scope before super.onDestroy runs.
        scope.launch {
            repositories.catalogWrapper.observer.close()
        }
        super.onDestroy()
    }
}
