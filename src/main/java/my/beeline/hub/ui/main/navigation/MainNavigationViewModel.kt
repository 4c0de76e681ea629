/*
 * Keeps the bottom navigation tab list as a StateFlow and rebuilds it when a badge arrives, the
 * catalog open state changes or a tab is tapped. Two coroutines started in init collect the badge
 * flow and the catalog flow, and onTabSelected handles taps by sending analytics and running the
 * double-tap use case. Every rebuild goes through buildTabs. It writes its arguments back into
 * selectedTabType, badgeCategory and keepBadge, so a later call that leaves out an argument reuses
 * the last value.
 */
package my.beeline.hub.ui.main.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.domain.model.MainNavigationInfo
import my.beeline.hub.ui.main.navigation.domain.MainNavigationUseCases
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTab
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTabState
import my.beeline.hub.ui.main.navigation.ui.model.MainNavigationState

internal class MainNavigationViewModel(
    private val useCases: MainNavigationUseCases,
    navigationInfo: MainNavigationInfo,
    inAppNotificationBadgeService: InAppNotificationBadgeService,
) : InstanceKeeperViewModel() {
    /**
     * This base list holds only type and title; buildTabs copies it on every rebuild to add the
     * selection state and the badge.
     */
    private val tabs = navigationInfo.tabs
        .map { tab ->
            MainBottomTab(
                type = tab.type,
                title = tab.title,
            )
        }

    /**
     * Only buildTabs changes this after construction; it always holds the tab type from the most
     * recent rebuild.
     */
    private var selectedTabType: MainBottomNavigationTabType = navigationInfo.initialTabType

    val inAppNotificationFlow = inAppNotificationBadgeService.flow

    private var badgeCategory: InAppNotificationBadgeService.BadgeCategory? = null

    private var keepBadge: Boolean = false

    /**
     * This initializer calls buildTabs, whose defaults read badgeCategory and keepBadge, so it
     * must stay below those fields to see them initialized.
     */
    private val mutableState = MutableStateFlow(
        value = MainNavigationState(
            tabs = buildTabs(tabType = selectedTabType),
        ),
    )
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the badge is passed here; keepBadge falls back to the stored value, so a badge
            // update keeps the last catalog flag.
            inAppNotificationFlow.collect { badge ->
                mutableState.update { state ->
                    state.copy(
                        tabs = buildTabs(
                            tabType = selectedTabType,
                            badge = badge,
                        ),
                    )
                }
            }
        }
        viewModelScope.launch {
            // The flag is true only when the catalog state is OPEN; every other state maps to
            // false.
            useCases.observeCatalogToggles.execute().map { it.state == ShowcaseCatalogStateObserver.State.OPEN }.collect { keep ->
                mutableState.update { state ->
                    state.copy(
                        tabs = buildTabs(
                            tabType = selectedTabType,
                            keepBadge = keep,
                        ),
                    )
                }
            }
        }
    }

    fun onTabSelected(tab: MainBottomNavigationTabType) {
        // Analytics gets the tapped tab even when it is already selected.
        useCases.sendAnalytics.execute(tab)
        val previousTabType = selectedTabType
        viewModelScope.launch {
            // The previous tab is read before launch, because launch usually dispatches later,
            // after the update below may already have replaced it with the clicked one.
            useCases.doubleTab.execute(
                selectedTabType = previousTabType,
                nextTabType = tab,
            )
        }
        // The stored badge and flag are passed explicitly, so a tap changes only which tab is
        // selected.
        mutableState.update { state ->
            state.copy(
                tabs = buildTabs(
                    tabType = tab,
                    badge = badgeCategory,
                    keepBadge = keepBadge,
                ),
            )
        }
    }

    private fun buildTabs(
        tabType: MainBottomNavigationTabType,
        badge: InAppNotificationBadgeService.BadgeCategory? = badgeCategory,
        keepBadge: Boolean = this.keepBadge,
    ): List<MainBottomTab> {
        // These assignments are the only writes to the three fields, so state kept between
        // rebuilds depends on every rebuild going through here.
        selectedTabType = tabType
        badgeCategory = badge
        this.keepBadge = keepBadge
        return tabs
            .map { tab ->
                MainBottomTab(
                    type = tab.type,
                    title = tab.title,
                    state = if (tab.type == tabType) {
                        MainBottomTabState.SELECTED
                    } else {
                        MainBottomTabState.NORMAL
                    },
                    badgeCategory = when (tab.type) {
                        // Only the MESSAGES tab shows the notification badge; every other tab gets
                        // null.
                        MainBottomNavigationTabType.MESSAGES -> {
                            badge
                        }
                        else -> null
                    },
                )
            }
    }
}
