/*
 * Builds the dashboard screen from a retained view model plus header, fixed-internet, mobile and
 * agnostic child components, each on its own child context. Click and action events are delegated
 * to the injected listeners, while swipe, page and account updates go straight to the view model.
 * Start and refresh fan out to one child, chosen by the stored FTTB preference or by the current
 * dashboard type. The view model's first-start flag makes its own start run once.
 */
package my.beeline.hub.ui.dashboard.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState
import my.beeline.hub.ui.dashboard.DashboardViewModel
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class DefaultDashboardComponent(
    componentContext: ComponentContext,
    private val dashboardActionEventHandler: DashboardActionEventHandler,
    private val dashboardClickListener: DashboardClickListener,
    weldeTecDashboardClickListener: WeldeTecDashboardClickListener,
    mobileDashboardClickListener: MobileDashboardClickListener
) : DashboardComponent, ComponentContext by componentContext,
    KoinComponent,
    DashboardClickListener by dashboardClickListener,
    DashboardActionEventHandler by dashboardActionEventHandler {
    private val preferences = get<Preferences>()
    /**
     * Retained across recreation, so isFirstStart below keeps its value when the component is
     * rebuilt.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<DashboardViewModel>() }

    override val state = viewModel.state

    override val actionEvents: SharedFlow<DashboardEvent> = viewModel.actionEvents

    /**
     * Each child gets its own child context, and the keys must differ within this component.
     */
    override val header = get<HeaderComponent> {
        parametersOf(
            childContext("header"),
            DashboardHeaderAnalyticsKeyProvider()
        )
    }

    override val weldeTec = DefaultWeldeTecDashboardComponent(
        childContext("weldeTec"),
        weldeTecDashboardClickListener
    )

    override val telco: TelcoDashboardComponent = DefaultTelcoDashboardComponent(
        childContext("mobile"),
        mobileDashboardClickListener
    )

    override val agnostic = DefaultAgnosticDashboardComponent(
        childContext("agnostic")
    )

    override fun onHorizontalSwipe(targetType: DashboardType) =
        viewModel.onHorizontalSwipe(targetType)

    override fun onRefresh() {
        viewModel.onRefresh()

        // Reads state after the view model refresh and refreshes only the child for the shown
        // type, while other types do nothing.
        when (state.value.type) {
            DashboardType.MOBILE -> telco.onRefresh(state.value.userPhone.orEmpty())
            // This is an empty string when the swipe stack is empty, because getWeldeTecAccount
            // then returns null.
            DashboardType.FIXED_INTERNET -> weldeTec.onRefresh(state.value.getWeldeTecAccount().orEmpty())
            DashboardType.AGNOSTIC -> agnostic.onRefresh("")
            else -> {}
        }
    }

    override fun onStart() {
        // The view model start runs once per retained view model, not on every onStart call.
        if (viewModel.isFirstStart) {
            viewModel.onStart()
            viewModel.isFirstStart = false
        }

        // Agnostic users start no child. Otherwise the FTTB preference picks fixed internet over
        // mobile, and both are given the stored sub-account.
        if (state.value.isAgnostic) return
        if (preferences.isFttb) weldeTec.onStart(preferences.subAccount)
        else telco.onStart(preferences.subAccount)
    }

    override fun updatePage(page: Int) = viewModel.updatePage(page)

    override fun updateAccountsState(accountsState: WeldeTecAccountsState) =
        viewModel.updateAccountsState(accountsState)
}
