package app.webview

import app.movies.MoviesViewModel
import app.showcase.model.ShowcaseView
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The movies section's component (the Koin module of `app.di41` builds it from a ComponentContext):
 * it keeps one [MoviesViewModel] across configuration changes and exposes its state.
 */
class WebViewRepository(
    private val componentContext: ComponentContext
) : ComponentContext by componentContext, KoinComponent {

    private val viewModel: MoviesViewModel = instanceKeeper.getOrCreate { get<MoviesViewModel>() }

    val state: StateFlow<ShowcaseView.State<Movies>> = viewModel.state
}
