/*
 * Preview implementation of AgnosticDashboardComponent. Its state is built once from DashboardMock
 * content and the two constructor flags, and start and refresh do nothing, so the state never
 * changes after construction.
 */
package my.beeline.hub.ui.dashboard.di

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.presentation.agnostic.AgnosticDashboardState
import my.beeline.hub.ui.dashboard.utils.DashboardMock

internal class PreviewAgnosticDashboardComponent(
    isLoading: Boolean = false,
    isError: Boolean = false,
) : AgnosticDashboardComponent {

    private val mutableState = MutableStateFlow(
        DashboardStatefulComponent.State(
            content = DashboardMock.agnosticDashboardState,
            isLoading = isLoading,
            isError = isError,
        )
    )

    /**
     * Exposed as a read-only StateFlow; the getter returns the same MutableStateFlow on every
     * call.
     */
    override val state: StateFlow<DashboardStatefulComponent.State<AgnosticDashboardState>>
        get() = mutableState

    override fun onRefresh(subAccount: String) {
        /* no-op */
    }

    override fun onStart(subAccount: String) {
        /* no-op */
    }
}
