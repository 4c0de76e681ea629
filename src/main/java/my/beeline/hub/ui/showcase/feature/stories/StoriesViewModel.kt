/*
 * Keeps the state of the stories showcase block and reacts to two outside signals. A refresh
 * signal reloads the stories through the interactor. An update signal replaces them with the
 * interactor's read-state result, but only once content exists. A click finds the story for the
 * clicked category in the current state, logs analytics and opens the story screen.
 */
package my.beeline.hub.ui.showcase.feature.stories

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.stories.domain.StoriesInteractor
import my.beeline.hub.ui.showcase.feature.stories.domain.model.Stories

class StoriesViewModel(
    private val router: Router,
    private val showcaseAnalytics: ShowcaseAnalytics,
    private val storiesInteractor: StoriesInteractor,
    private val updateShowcaseStoriesObserver: UpdateShowcaseStoriesObserver,
    private val refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {

    /**
     * Each load or update replaces the whole State rather than editing it.
     */
    private val mutableState = MutableStateFlow(ShowcaseComponent.State<Stories>())
    val stateFlow = mutableState.asStateFlow()

    /**
     * Only the latest load is tracked so it can be cancelled; update jobs are not tracked.
     */
    private var storiesJob: Job? = null

    /**
     * Both collectors live as long as viewModelScope, and stories load only when refreshFlow
     * emits.
     */
    init {
        viewModelScope.launch {
            refreshObserver.refreshFlow.collect {
                loadStories()
            }
        }
        viewModelScope.launch {
            updateShowcaseStoriesObserver.updateFlow.collect {
                updateReadStories()
            }
        }
    }

    fun onClick(clickData: ClickData) {
        val categoryId = clickData.id
        // For a click with id 5 and items in categories 3 and 5, this picks the first item with
        // categoryId 5. If nothing matches or nothing is loaded, storyId is null and navigation
        // still happens.
        val storyId =
            mutableState.value.content?.items?.firstOrNull { it.categoryId == categoryId }?.storyId

        showcaseAnalytics.clickStories()

        router.navigateTo(
            StoryScreen(categoryId, storyId)
        )
    }

    private fun loadStories() {
        // A newer load cancels the previous one, so an older result never overwrites a newer one.
        storiesJob?.cancel()
        storiesJob = viewModelScope.launch {
            mutableState.value = ShowcaseComponent.State(content = storiesInteractor.getStories())
        }
    }

    // Refreshes the read state of the stories already shown
    private fun updateReadStories() {
        viewModelScope.launch {
            // With nothing loaded yet, the update is skipped, so a read-state signal never creates
            // content before the first load.
            val content = mutableState.value.content ?: return@launch
            mutableState.value = ShowcaseComponent.State(content = storiesInteractor.updateReadStories())
        }
    }
}
