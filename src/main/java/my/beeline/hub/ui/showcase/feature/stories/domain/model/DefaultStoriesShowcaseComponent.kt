/*
 * Adapts StoriesViewModel to the StoriesShowcaseComponent contract for a Decompose component tree.
 * The view model holds the state and handles clicks, and this class only exposes and forwards
 * them.
 */
package my.beeline.hub.ui.showcase.feature.stories.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.stories.StoriesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultStoriesShowcaseComponent(
    componentContext: ComponentContext,
) : StoriesShowcaseComponent,
    ComponentContext by componentContext,
    KoinComponent {

    /**
     * The view model is resolved from Koin once and kept in the instanceKeeper, so the component
     * reuses that instance while the keeper retains it.
     */
    private val viewModel: StoriesViewModel = instanceKeeper.getOrCreate { get() }

    /**
     * Exposes the view model's flow itself, so collectors see its updates directly.
     */
    override val state: StateFlow<ShowcaseComponent.State<Stories>> = viewModel.stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }
}
