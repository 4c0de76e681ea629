/*
 * Movies showcase component for Decompose. It delegates the component context, takes a retained
 * view model from Koin, and forwards the view model's state and clicks, so the screen talks only
 * to this component.
 */
package my.beeline.hub.ui.showcase.feature.movies.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.MoviesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultMoviesShowcaseComponent(
    private val componentContext: ComponentContext
) : MoviesShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate keeps one view model in this context's instance keeper, so the same instance is
     * reused while the keeper lives instead of being fetched anew from Koin.
     */
    private val viewModel: MoviesViewModel = instanceKeeper.getOrCreate { get<MoviesViewModel>() }

    override val state: StateFlow<ShowcaseComponent.State<Movies>> = viewModel.stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }
}
