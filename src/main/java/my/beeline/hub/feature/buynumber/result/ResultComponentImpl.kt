/*
 * Decompose component that hands all work to BuyNumberResultViewModel. It exposes the view model's
 * state directly and forwards action clicks and system back presses to it.
 */
package my.beeline.hub.feature.buynumber.result

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.sdd.Action
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ResultComponentImpl(componentContext: ComponentContext) : ResultComponent,
    ComponentContext by componentContext, KoinComponent {

    /**
     * Held in the instance keeper, so the Koin-supplied view model outlives configuration changes
     * and keeps its state.
     */
    private val viewModel: BuyNumberResultViewModel =
        instanceKeeper.getOrCreate { get<BuyNumberResultViewModel>() }
    override val state: StateFlow<ResultComponent.State>
        get() = viewModel.state

    init {
        // Registered during construction, so back presses reach the view model as soon as the
        // component exists.
        backHandler.register(BackCallback { viewModel.onBackClicked() })
    }

    override fun onActionClicked(action: Action?) = viewModel.onActionClicked(action)
}
