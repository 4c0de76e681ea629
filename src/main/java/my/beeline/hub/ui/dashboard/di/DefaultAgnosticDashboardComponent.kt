/*
 * Agnostic dashboard child that exposes a retained view model's state and forwards start and
 * refresh calls to it.
 */
package my.beeline.hub.ui.dashboard.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.ui.dashboard.presentation.agnostic.AgnosticDashboardViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultAgnosticDashboardComponent(
    componentContext: ComponentContext
) : AgnosticDashboardComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * Held in the instance keeper, so the same view model survives component recreation such as
     * configuration changes.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<AgnosticDashboardViewModel>() }

    override val state = viewModel.state

    override fun onStart(subAccount: String) = viewModel.onStart()

    override fun onRefresh(subAccount: String) = viewModel.onRefresh()
}
