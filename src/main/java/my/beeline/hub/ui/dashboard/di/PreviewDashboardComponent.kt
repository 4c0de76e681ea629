/*
 * Preview implementation of the whole dashboard: a fixed state with a set phone number, an action
 * event flow nothing emits into, and preview children for the header, home internet, telco and
 * agnostic dashboards. Every callback is a no-op, so the preview shows only what the constructor
 * arguments select.
 */
package my.beeline.hub.ui.dashboard.di

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardType

internal class PreviewDashboardComponent(
    type: DashboardType = DashboardType.MOBILE,
    isLoading: Boolean = false,
) : DashboardComponent {

    /**
     * Only isLoading and the dashboard type come from the caller. The user phone is fixed.
     */
    override val state: MutableStateFlow<DashboardComponent.State> = MutableStateFlow(
        DashboardComponent.State(
            userPhone = "+7 777 777 77 77",
            isLoading = isLoading,
            type = type,
        )
    )

    /**
     * The MutableSharedFlow is wrapped read-only at once and no reference to it is kept, so
     * collectors suspend and never get an event.
     */
    override val actionEvents = MutableSharedFlow<DashboardEvent>().asSharedFlow()

    override val header = PreviewHeaderComponent()
    /**
     * The home internet and agnostic children take their default arguments, so their loading and
     * error flags stay false whatever isLoading is passed here.
     */
    override val weldeTec = PreviewWeldeTecDashboardComponent()
    override val telco = PreviewTelcoDashboardComponent()
    override val agnostic = PreviewAgnosticDashboardComponent()

    override fun onHorizontalSwipe(targetType: DashboardType) {
        /* no-op */
    }

    override fun onPricePlanClick(dashboardType: DashboardType) {
        /* no-op */
    }

    override fun onProfileClick() {
        /* no-op */
    }

    override fun onRefresh() {
        /* no-op */
    }

    override fun onStart() {
        /* no-op */
    }

    override fun updatePage(page: Int) {
        /* no-op */
    }

    override fun updateAccountsState(accountsState: WeldeTecAccountsState) {
        /* no-op */
    }

    override fun onActionEvent(event: DashboardEvent) {
        /* no-op */
    }
}
