/*
 * Exposes a TopActionsViewModel through the TopActionsShowcaseComponent contract inside a
 * Decompose ComponentContext. The view model is stored in the context's instanceKeeper under its
 * class key and is looked up there before Koin is asked for a new one, so components sharing that
 * keeper share one instance. The state is the view model's own StateFlow, and clicks are forwarded
 * unchanged.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.TopActionsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultTopActionsShowcaseComponent(
    componentContext: ComponentContext,
) : TopActionsShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    // Reuse the retained view model, otherwise resolve it through Koin and retain it
    private val viewModel: TopActionsViewModel =
        instanceKeeper.get(TopActionsViewModel::class) as TopActionsViewModel?
            ?: get<TopActionsViewModel>().also { instanceKeeper.put(TopActionsViewModel::class, it) }
    private val stateFlow: StateFlow<ShowcaseComponent.State<TopActions>> = viewModel.stateFlow

    override val state = stateFlow

    override fun onClick(clickData: ClickData) = viewModel.onClick(clickData)
}
