/*
 * Builds the agnostic dashboard state once, when the view model is created, by looking up
 * localized strings and wrapping them in a state flow. No code in this class writes a new state
 * afterwards.
 */
package my.beeline.hub.ui.dashboard.presentation.agnostic

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent

class AgnosticDashboardViewModel(
    val localizationManager: LocalizationManager
) : InstanceKeeperViewModel() {
    /**
     * Strings are resolved at construction, so a later language change does not reach this state
     * unless a new view model is made.
     */
    private val mutableStateFlow = MutableStateFlow(
        DashboardStatefulComponent.State(
            content = AgnosticDashboardState(
                headerTitle = localizationManager.getString("dashboard.agnostic.header.title"),
                headerSubtitle = localizationManager.getString("dashboard.agnostic.header.subtitle"),
                contentTitle = localizationManager.getString("dashboard.agnostic.content.title"),
                contentSubtitle = localizationManager.getString("dashboard.agnostic.content.subtitle"),
                buttonText = localizationManager.getString("dahsboard.button.connect"),

                )
        )
    )

    /**
     * Exposed read-only, so only this class can emit new states.
     */
    val state: StateFlow<DashboardStatefulComponent.State<AgnosticDashboardState>> =
        mutableStateFlow.asStateFlow()

    fun onStart() {
    }

    fun onRefresh() {
    }
}
