package my.beeline.hub.ui.beeline_pay_services.velnotix.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.ui.beeline_pay_services.velnotix.VelnoTixViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Delegates ComponentContext to the supplied context and pulls the view model from Koin.
 */
class DefaultVelnoTixComponent(
    private val componentContext: ComponentContext,
) : VelnoTixComponent, ComponentContext by componentContext, KoinComponent {

    // Kept in the instance keeper so it survives configuration changes; created through Koin on first use
    private val viewModel = instanceKeeper.getOrCreate { get<VelnoTixViewModel>() }

    /**
     * Exposes the view model's flows directly, so state outlives configuration changes with it.
     */
    override val state = viewModel.state
    override val navigationEvents = viewModel.navigationEvents

    /**
     * Forwards refresh to the retained view model.
     */
    override fun onRefresh() {
        viewModel.onRefresh()
    }
}
