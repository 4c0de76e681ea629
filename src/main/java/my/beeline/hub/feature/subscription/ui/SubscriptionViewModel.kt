/*
 * Keeps the subscriptions screen state in a MutableStateFlow and exposes it as a read-only
 * StateFlow. The initial state is built once, at construction, from localized strings: two pages,
 * a title, both lists null and both flags false.
 */
package my.beeline.hub.feature.subscription.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.subscription.api.SubscriptionComponent.Page
import my.beeline.hub.feature.subscription.api.SubscriptionComponent.State
import my.beeline.hub.localization.LocalizationManager

class SubscriptionViewModel(
    private val localizationManager: LocalizationManager,
    private val preferences: Preferences
) : InstanceKeeperViewModel() {

    /**
     * The order of the pages matters: index 0 is the available list and index 1 is the connected
     * list, which matches the screen's page == 0 check.
     */
    private val stateFlow = MutableStateFlow(
        State(
            pagesList = listOf(
                Page(
                    name = localizationManager.getString(
                        "subscription.list"
                    )
                ),
                Page(
                    name = localizationManager.getString("subscription.list.connected")
                ),
            ),
            isSheetLoading = false,
            availibleList = null,
            connectedServices = null,
            hasOnlyConnectedList = false,
            localization = State.Localization(
                title = localizationManager.getString("services"),
            )
        )
    )

    /**
     * asStateFlow gives collectors a read-only view, so only this class can change the value.
     */
    fun getFlow(): StateFlow<State> = stateFlow.asStateFlow()

    fun onItemClick() {

    }

    /**
     * This block runs after stateFlow is initialized, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        preferences.dashboard?.viewServices?.let { connectedList ->
            viewModelScope.launch {
            }
        }

    }
}
