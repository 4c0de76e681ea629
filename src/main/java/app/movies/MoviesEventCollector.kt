/*
 * Loads movies into MoviesViewModel's state whenever an emitted categories value includes MOVIES,
 * and ignores other emissions. emit only launches the load in the view model's scope and returns
 * at once, so each qualifying emission starts its own load.
 */
package app.movies

import app.movies2.MoviesInteractor
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import app.showcase.model.ShowcaseView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MoviesEventCollector(private val viewModel: MoviesViewModel) : FlowCollector<ShowcaseCategories> {
    override suspend fun emit(value: ShowcaseCategories) {
        if (value.items.contains(ShowcaseSection.MOVIES)) {
            viewModel.scope.launch {
                viewModel.stateFlow.update {
                    it.withLoading(true)
                }
                when (val result = viewModel.moviesLoader.loadMovies()) {
                    is MoviesInteractor.Result.Success -> {
                        viewModel.stateFlow.update {
                            // Success replaces the whole state, dropping any other fields the
                            // previous state held.
                            ShowcaseView.State(
                                content = result.movies,
                                isLoading = false
                            )
                        }
                    }
                    MoviesInteractor.Result.Error -> {
                        // Error only clears the loading flag, so earlier content stays shown.
                        viewModel.stateFlow.update {
                            it.withLoading(false)
                        }
                    }
                }
            }
        }
    }
}
