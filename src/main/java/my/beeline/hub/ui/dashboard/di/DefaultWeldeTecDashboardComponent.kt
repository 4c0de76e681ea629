/*
 * Wires the home internet dashboard to a Koin-provided view model kept in the component's instance
 * keeper. The view model supplies the state flow and handles start, refresh and show-password
 * calls. The WeldeTecDashboardClickListener navigation callbacks are delegated by `by` to the
 * injected listener.
 */
package my.beeline.hub.ui.dashboard.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecDashboardViewModel
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Компонент домашнего интернета.
 */
class DefaultWeldeTecDashboardComponent(
    componentContext: ComponentContext,
    weldeTecDashboardClickListener: WeldeTecDashboardClickListener
) : WeldeTecDashboardComponent,
    ComponentContext by componentContext,
    WeldeTecDashboardClickListener by weldeTecDashboardClickListener,
    KoinComponent {

    /**
     * The instanceKeeper here comes from the delegated ComponentContext, so a retained view model
     * is reused instead of asking Koin again.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<WeldeTecDashboardViewModel>() }
    override val state: StateFlow<DashboardStatefulComponent.State<WeldeTecState>> = viewModel.state

    override fun onRefresh(subAccount: String) {
        viewModel.onRefresh(subAccount)
    }

    override fun onShowPasswordClick() {
        viewModel.onShowPasswordClick()
    }

    override fun onStart(subAccount: String) {
        viewModel.onStart(subAccount)
    }
}
