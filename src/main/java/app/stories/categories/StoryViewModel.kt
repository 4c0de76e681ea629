/*
 * Drives a story viewer screen and publishes its state through uiState. init loads the categories
 * by start story, by category, or as an empty set. It then records a starting pager index for each
 * category and emits Success, or Error when the load fails. init reads the ids stored by setup, so
 * setup should run first for the stored positions to point at the requested story. selectStory
 * updates the stored index, reports analytics and a seen payload on a separate scope, and passes
 * the later stories of the category to markStoriesWatched.
 */
package app.stories.categories

import bellefen.ReportSink
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.data.repository.core.data.DataCollectionRepository
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import my.beeline.hub.data.tutorial.TutorialRepository
import navigation4.Router
import stories.interactors.StoriesInteractor
import stories.interactors.StoriesInteractor.CategoriesResult
import story.model.CategoriesData
import story.model.Story
import story.model.StoryCategory

class StoryViewModel(
    private val tutorialRepository: TutorialRepository,
    private val storyRepository: StoriesInteractor,
    private val dataCollectionRepository: DataCollectionRepository,
    private val updateShowcaseStoriesObserver: UpdateShowcaseStoriesObserver,
    internal val router: Router,
    internal val analytics: ReportSink,
) : ViewModel() {

    /**
     * The screen starts in Loading. init replaces it with Success or Error, and closeStories
     * replaces it with CloseStories.
     */
    private val mutableUiState = MutableStateFlow<StoryViewState>(StoryViewState.Loading)
    val uiState = mutableUiState.asStateFlow()

    var currentStoryId: String? = null

    var storyGroups: List<StoryCategory>? = null
    private var currentStory: Story? = null
    var previousCategoryId: String = ""
    var currentCategoryId: String = ""
    /**
     * Maps a category id to the current story index in that category. init seeds it and
     * selectStory overwrites it.
     */
    internal val positions = HashMap<String, Int>()

    // Analytics requests run outside viewModelScope so they are not cancelled with the screen
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    fun selectStory(storyGroup: StoryCategory, storyPosition: Int) {
        positions[storyGroup.storyCategoryId] = storyPosition
        // getOrNull turns an out-of-range position into null, which skips the analytics block
        // below. The watched-marking coroutine further down still runs.
        currentStory = storyGroup.storyScreens.getOrNull(storyPosition)
        currentStory?.run {
            analytics.reportStart(
                campaignId,
                flowExecutionId,
                activityId,
                responseActivityId,
                "STORY",
            )
            // Highest story position within the selected category and the category's index
            var maxPosition = 0
            var categoryPosition = 0
            // If init has not succeeded, storyGroups is null and both values stay 0.
            storyGroups?.forEachIndexed { index: Int, group: StoryCategory ->
                if (group.storyCategoryId == storyGroup.storyCategoryId) {
                    group.storyScreens.forEach {
                        if (it.analyticsData.blsPosition > maxPosition) {
                            maxPosition = it.analyticsData.blsPosition
                        }
                    }
                    categoryPosition = index
                }
            }

            val dataToServer = JsonObject().apply {
                addProperty("id", id)
                addProperty("blsPosition", analyticsData.blsPosition)
                addProperty("blsPositionMax", maxPosition)
                addProperty("categoryId", storyGroup.storyCategoryId)
                // The index is one-based on the wire, so the category at index 2 is sent as 3.
                addProperty("categoryPosition", categoryPosition + 1)
            }

            // SupervisorJob keeps one failed report from cancelling the other launches on this
            // scope. Exceptions are printed and not rethrown.
            scope.launch {
                try {
                    dataCollectionRepository.reportStorySeen(dataToServer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        viewModelScope.launch {
            try {
                // The ids come from every screen after the selected one. With 5 screens and
                // position 1, the ids of screens 2, 3 and 4 are passed. A position at or past the
                // end yields an empty list.
                val unwatched = storyGroup.storyScreens.drop(storyPosition + 1).mapTo(ArrayList()) { it.id }
                storyRepository.markStoriesWatched(unwatched)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The category and story the screen opens at (the pager and init restore them). */
    fun setup(categoryId: String?, storyId: String?) {
        // A null category id becomes an empty string, which matches no category id in init unless
        // one is empty.
        currentCategoryId = categoryId.orEmpty()
        previousCategoryId = categoryId.orEmpty()
        currentStoryId = storyId
    }

    fun closeStories() {
        viewModelScope.launch {
            mutableUiState.emit(StoryViewState.CloseStories)
        }
    }

    fun callUpdateShowcaseStories() {
        viewModelScope.launch {
            updateShowcaseStoriesObserver.update()
        }
    }

    fun init(startId: String?, categoryId: String?) {
        viewModelScope.launch {
            // When startId is empty and a category is given, the category is loaded. When both are
            // empty, an empty success is built without a request. Otherwise the category is looked
            // up by startId and categoryId is ignored.
            val result = when {
                startId.isNullOrEmpty() && !categoryId.isNullOrEmpty() -> storyRepository.getStoriesCategories(categoryId)
                startId.isNullOrEmpty() -> CategoriesResult.Success(CategoriesData(emptyList()))
                else -> storyRepository.getStoryCategory(startId)
            }

            when (result) {
                is CategoriesResult.Success -> {
                    val data = result.categoriesData
                    storyGroups = data.categories
                    data.categories.forEach { storyGroup ->
                        var position = 0
                        // Only the current category gets the matched index. Every other category,
                        // or a story id that is not found, starts at 0. If ids repeat, the last
                        // match wins.
                        if (storyGroup.storyCategoryId == currentCategoryId) {
                            storyGroup.storyScreens.forEachIndexed { index, screen ->
                                if (screen.id == currentStoryId) {
                                    position = index
                                }
                            }
                        }
                        positions[storyGroup.storyCategoryId] = position
                    }

                    if (startId != null) {
                        tutorialRepository.setWatchedStory(startId)
                    }
                    mutableUiState.emit(StoryViewState.Success(data))
                }
                CategoriesResult.Error -> {
                    // Failure leaves storyGroups and positions as they were before this call.
                    mutableUiState.value = StoryViewState.Error
                }
            }
        }
    }

    /**
     * CloseStories is emitted only from closeStories and tells the observer to leave the screen.
     */
    sealed class StoryViewState {
        data object Error : StoryViewState()
        data object Loading : StoryViewState()
        data class Success(val data: CategoriesData) : StoryViewState()
        data object CloseStories : StoryViewState()
    }

    /**
     * Sends the server-supplied JSON unchanged on the long-lived scope. Failures are only logged.
     */
    fun sendRedirectStoryAnalytics(dataFromServer: JsonObject) {
        scope.launch {
            try {
                dataCollectionRepository.reportStoryAction(dataFromServer)
            } catch (e: Exception) {
                AppLogger.d("StoryException: $e")
            }
        }
    }
}
