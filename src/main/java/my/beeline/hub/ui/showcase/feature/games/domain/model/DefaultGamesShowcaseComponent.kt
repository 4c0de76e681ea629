/*
 * Exposes the games showcase as a Decompose component. It takes lifecycle and instance keeping
 * from the given context, gets a GamesViewModel from Koin, and passes the view model's state and
 * clicks straight through.
 */
package my.beeline.hub.ui.showcase.feature.games.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.GamesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultGamesShowcaseComponent(
    componentContext: ComponentContext,
) : GamesShowcaseComponent, ComponentContext by componentContext, KoinComponent {
    /**
     * The instance keeper reuses one view model when the component is recreated, instead of
     * resolving a new one.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<GamesViewModel>() }
    override val state: StateFlow<ShowcaseComponent.State<Games>> = viewModel.stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }
}
