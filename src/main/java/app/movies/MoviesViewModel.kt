/*
 * Holds the movies showcase state. From construction, it collects the showcase category state into
 * MoviesEventCollector, which loads movies and writes the result back into stateFlow.
 */
package app.movies

import app.movies2.MoviesInteractor
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseView
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import navigation4.Router

class MoviesViewModel(
    private val navigator: Router,
    private val moviesRepository: ShowcaseAnalytics,
    val moviesLoader: MoviesInteractor,
    private val navigationEvents: ShowcaseStoreHolder
) : ScopedViewModel() {
    /**
     * Public and mutable because MoviesEventCollector updates it. The UI reads the read-only state
     * view.
     */
    val stateFlow = MutableStateFlow(ShowcaseView.State<Movies>())
    val state: StateFlow<ShowcaseView.State<Movies>> = stateFlow.asStateFlow()
    init {
        scope.launch {
            navigationEvents.state.collect(MoviesEventCollector(this@MoviesViewModel))
        }
    }
}
