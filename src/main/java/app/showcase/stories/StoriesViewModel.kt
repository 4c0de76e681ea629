/*
 * Holds the stories showcase UI state and keeps it in sync with two sources. When the showcase
 * data holder emits sections that include stories, a new load replaces any load still running.
 * Each update-observer emission triggers a refresh of read stories. The package's extension
 * functions write to the internal mutable state, which is exposed read-only as uiState.
 */
package app.showcase.stories

import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseSection
import app.showcase.model.ShowcaseView
import my.beeline.hub.data.stories.StoriesRepositoryImpl
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import navigation4.Router

class StoriesViewModel(
    private val config: Router,
    private val actions: ShowcaseAnalytics,
    internal val storiesRepository: StoriesRepositoryImpl,
    private val updateObserver: UpdateShowcaseStoriesObserver,
    private val dataSource: ShowcaseStoreHolder
) : ScopedViewModel() {

    /**
     * Internal so that loadStories and updateReadStories in this package can update it.
     */
    internal val _uiState = MutableStateFlow<ShowcaseView.State>(ShowcaseView.State())
    val uiState = _uiState.asStateFlow()

    /**
     * Latest load job. It is read and replaced only in the dataLce collector, so each new load
     * chains onto the one before it.
     */
    private var storiesJob: Job? = null

    init {
        scope.launch {
            dataSource.dataLce.collect {
                if (it.data.contains(ShowcaseSection.STORIES)) {
                    // Launching a child keeps the collector free; a newer emission cancels the
                    // previous load and waits for it to finish before loading again.
                    val previous = storiesJob
                    storiesJob = scope.launch {
                        previous?.cancelAndJoin()
                        loadStories()
                    }
                }
            }
        }
        scope.launch {
            updateObserver.updateFlow.collect {
                // Each update gets its own child coroutine, so refreshes can overlap without
                // cancelling each other and may finish in any order.
                scope.launch { updateReadStories() }
            }
        }
    }

}
