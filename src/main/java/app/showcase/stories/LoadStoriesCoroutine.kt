/*
 * Loads stories into the view model's UI state. It sets the loading flag and fetches from the
 * repository. On success it swaps in the fetched stories with loading off; on failure it only
 * clears the flag.
 */
package app.showcase.stories

import app.showcase.model.ShowcaseView
import my.beeline.hub.data.stories.StoriesRepositoryImpl
import kotlinx.coroutines.flow.update

internal suspend fun StoriesViewModel.loadStories() {
    _uiState.update { it.toLoading(true) }

    when (val result = storiesRepository.fetchStories()) {
        is StoriesRepositoryImpl.Result.Success -> {
            _uiState.update { ShowcaseView.State(result.state, false) }
        }

        StoriesRepositoryImpl.Result.Failure -> {
            _uiState.update { it.toLoading(false) }
        }
    }
}
