/*
 * Refreshes stories after an update signal. On success it replaces the UI state with the fetched
 * stories and loading off; on failure the current state stays as it is.
 */
package app.showcase.stories

import app.showcase.model.ShowcaseView
import my.beeline.hub.data.stories.StoriesRepositoryImpl
import kotlinx.coroutines.flow.update

internal suspend fun StoriesViewModel.updateReadStories() {
    when (val result = storiesRepository.fetchUpdatedStories()) {
        is StoriesRepositoryImpl.Result.Success -> {
            _uiState.update { ShowcaseView.State(result.state, false) }
        }

        StoriesRepositoryImpl.Result.Failure -> {
            // NO-OP
        }
    }
}
