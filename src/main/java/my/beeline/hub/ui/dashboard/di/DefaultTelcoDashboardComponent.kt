/*
 * Adapts the mobile dashboard view model to the TelcoDashboardComponent contract in a Decompose
 * component tree. The view model comes from Koin once and is held in the context's instance
 * keeper. State, action events, start, refresh and the super power calls are forwarded to it,
 * while the MobileDashboardClickListener callbacks go by `by` straight to the listener passed in.
 */
package my.beeline.hub.ui.dashboard.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.domain.MobileDashboardState
import my.beeline.hub.ui.dashboard.presentation.mobile.MobileDashboardViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Компонент Телко лайн.
 */
internal class DefaultTelcoDashboardComponent(
    componentContext: ComponentContext,
    mobileDashboardClickListener: MobileDashboardClickListener
) : TelcoDashboardComponent,
    ComponentContext by componentContext,
    MobileDashboardClickListener by mobileDashboardClickListener,
    KoinComponent {

    /**
     * getOrCreate keys the keeper by the view model class, so Koin is asked only when no instance
     * is held yet; a retained instance is reused when this component is recreated.
     */
    private val viewModel = componentContext.instanceKeeper.getOrCreate { get<MobileDashboardViewModel>() }
    override val state: StateFlow<DashboardStatefulComponent.State<MobileDashboardState>> = viewModel.state
    override val actionEvents: SharedFlow<DashboardEvent> = viewModel.actionEvents

    override fun onActionEvent(event: DashboardEvent) {
        viewModel.onActionEvent(event)
    }

    override fun onRefresh(subAccount: String) {
        viewModel.onRefresh(subAccount)
    }

    override fun onStart(subAccount: String) {
        viewModel.onStart(subAccount)
    }

    /**
     * Both return whatever the view model's methods return, unchanged.
     */
    override fun openSuperPowerContent() = viewModel.openSuperPowerContent()
    override fun saveSuperPower(soc: String) = viewModel.saveSuperPower(soc)

}
