/*
 * Drives a stories viewer: init loads story categories through the interactor, seeds a resume
 * position for each category and publishes the outcome on a StateFlow as Loading, Success, Error
 * or CloseStories. As the user pages, updateWatchedStoriesPosition records the position, sends
 * delivery and seen reports and marks stories as watched up to that point.
 * onStoryActionButtonClick reports the tap, then opens an in-app order dialog, exits, or opens a
 * deep link. The methods share storyCategories, which stays null until init finishes loading, so
 * lookups made earlier fall back to position 0 or -1.
 */
package my.beeline.hub.ui.stories.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.repository.core.data.DataCollectionRepository
import my.beeline.hub.data.stories.models.UpdateShowcaseStoriesObserver
import my.beeline.hub.data.tutorial.TutorialRepository
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.stories.interactors.StoriesInteractor
import my.beeline.hub.ui.stories.models.CategoriesData
import my.beeline.hub.ui.stories.models.Story
import my.beeline.hub.ui.stories.models.StoryCategory
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam

class StoryViewModel(
    private val tutorialRepository: TutorialRepository,
    private val storiesInteractor: StoriesInteractor,
    private val dataCollectionRepository: DataCollectionRepository,
    private val updateShowcaseStoriesObserver: UpdateShowcaseStoriesObserver,
    private val router: Router,
    private val belleFenReporter: BelleFenReporter
) : ViewModel() {

    /**
     * Loading is the initial value, Success carries the loaded categories, and only closeStories
     * emits CloseStories.
     */
    sealed class State {
        object Loading : State()
        object Error : State()
        object CloseStories : State()
        class Success(val data: CategoriesData) : State()
    }

    private val mutableFlow: MutableStateFlow<State> = MutableStateFlow(State.Loading)
    val flow: StateFlow<State> = mutableFlow.asStateFlow()
    /**
     * Runs on the main dispatcher with a SupervisorJob, so one failed launch does not cancel the
     * others; it is not viewModelScope, and nothing in this class cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    var storyCategories: List<StoryCategory>? = null
    var currentCategoryId: String = ""
    var initialCategoryId: String = ""
    var initialStoryId: String? = null

    /**
     * Maps each category id to the story index to resume at; init fills it and
     * updateWatchedStoriesPosition overwrites entries.
     */
    val watchedStories: MutableMap<String, Int> = hashMapOf()

    fun callUpdateShowcaseStories() {
        scope.launch {
            updateShowcaseStoriesObserver.update()
        }
    }

    fun init(storyCategoryId: String?, storyCategoryType: String?, storyId: String?) {
        currentCategoryId = storyCategoryId ?: ""
        initialCategoryId = storyCategoryId ?: ""
        initialStoryId = storyId
        viewModelScope.launch {
            try {
                // The category type takes precedence over the id: type "x" with id "y" calls
                // getStoriesByCategoryType("x"). With neither, an empty Success is emitted.
                val data = when {
                    !storyCategoryType.isNullOrEmpty() -> storiesInteractor.getStoriesByCategoryType(storyCategoryType)
                    !storyCategoryId.isNullOrEmpty() -> storiesInteractor.getStories(storyCategoryId)
                    else -> CategoriesData(emptyList())
                }
                storyCategories = data.categories
                storyCategories?.forEach {
                    val isCategoryInitial = it.storyCategoryId == initialCategoryId
                    if (isCategoryInitial) {
                        var position = 0
                        // The last matching index wins, and with no match the position stays 0;
                        // for story ids [a, b, c] and initialStoryId "c", the entry becomes 2.
                        it.storyScreens.forEachIndexed { index, story ->
                            if (story.id == initialStoryId) {
                                position = index
                            }
                        }
                        watchedStories[it.storyCategoryId] = position
                    } else {
                        watchedStories[it.storyCategoryId] = 0
                    }
                }
                // This checks only for null, so an empty type string is still passed to
                // setWatchedStory.
                if (storyCategoryType != null) {
                    tutorialRepository.setWatchedStory(storyCategoryType)
                }
                mutableFlow.emit(State.Success(data))
            } catch (e: Exception) {
                mutableFlow.emit(State.Error)
            }
        }
    }

    fun onStoryActionButtonClick(categoryId: String, story: Story, action: TelcoAction) {
        var categoryPosition = 0
        var blsPositionMax = 0

        // If categoryId is not found, categoryPosition stays 0 and blsPositionMax stays 0. Since
        // the maximum starts at 0, negative blsPosition values never raise it.
        storyCategories?.forEachIndexed { index, category ->
            if (category.storyCategoryId == categoryId) {

                category.storyScreens.forEach { storyScreen ->
                    if (storyScreen.analyticsData.blsPosition > blsPositionMax) {
                        blsPositionMax = storyScreen.analyticsData.blsPosition
                    }
                }
                categoryPosition = index
            }
        }

        val data = JsonObject()
        data.addProperty("id", story.id)
        data.addProperty("blsPosition", story.analyticsData.blsPosition)
        data.addProperty("blsPositionMax", blsPositionMax)
        data.addProperty("categoryId", categoryId)
        // Reported as 1-based, so the first category is sent as 1.
        data.addProperty("categoryPosition", categoryPosition + 1)
        data.addProperty("actionValue", action.value)
        data.addProperty("actionUrl", action.url)

        // The report is fire-and-forget on IO in a fresh scope, and navigation below does not wait
        // for it.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            dataCollectionRepository.reportStoryAction(data)
        }

        val url = action.url
        // Empty and local links are handled in-app by the action value
        if (url.isNullOrEmpty() || url.startsWith("https://links.example/local")) {
            // Action values other than these three do nothing here.
            when (action.value) {
                "REDIRECT" -> {
                    router.exit()
                }
                "CONNECT", "CONNECT_AND_REDIRECT" -> {
                    // The deferred parameter is null when deferredConnectionAllowed is null, and
                    // "true" or "false" otherwise.
                    val screen = DialogsScreen(
                        OrderDialogActivity.createDialogAction(
                            "https://links.example/createOrder",
                            "action" to "ADD",
                            "offerId" to story.analyticsData.offerId,
                            "blsChannelId" to story.analyticsData.blsChannelId,
                            "catalog" to story.analyticsData.catalog,
                            "blsSalesChannelId" to story.blsSalesChannelId,
                            "deferred" to (story.deferredConnectionAllowed?.toString()),
                        )
                    )
                    router.navigateTo(screen)
                }
            }
            // The close link exits on its own, unless a REDIRECT action has already exited.
            if (url == "https://links.example/local/close" && action.value != "REDIRECT") {
                router.exit()
            }
        } else {
            // Any other URL gets the stories source parameter from the helper and opens as a deep
            // link.
            val directLinkWithSourceParam = url.ifWebViewLinkPutSourceParam(NavigationSource.STORIES)
            router.navigateTo(DeepLinkScreen(directLinkWithSourceParam))
        }
    }

    fun closeStories() {
        viewModelScope.launch {
            mutableFlow.emit(State.CloseStories)
        }
    }

    fun sendActivate(activateUrl: String?) {
        if (activateUrl == null) return
        belleFenReporter.sendActivate(activateUrl)
    }

    /**
     * Returns the first matching index, or -1 when the id is absent or categories are not yet
     * loaded.
     */
    fun getPositionById(categoryId: String): Int {
        storyCategories?.forEachIndexed { index, category ->
            if (category.storyCategoryId == categoryId) return index
        }

        return -1
    }

    fun updateCurrentCategoryId(newId: String) {
        this.currentCategoryId = newId
    }

    /**
     * The map entry is written even for an out-of-range position. Delivery and seen reports are
     * sent only when a story exists at that position, while the watched update below always runs.
     */
    fun updateWatchedStoriesPosition(currentCategory: StoryCategory, currentStoryPosition: Int) {
        watchedStories[currentCategory.storyCategoryId] = currentStoryPosition

        val story = currentCategory.storyScreens.getOrNull(currentStoryPosition)
        if (story != null) {
            story.deliveryUrl?.let { belleFenReporter.sendDelivery(it) }

            val storyId = story.id
            val categoryId = currentCategory.storyCategoryId
            val storyBlsPosition = story.analyticsData.blsPosition
            var currentCategoryPosition = 0
            var blsPositionMax = 0

            // This computes the category index and the highest blsPosition the same way as
            // onStoryActionButtonClick, falling back to 0 for both when the category is not in
            // storyCategories.
            storyCategories?.forEachIndexed { index, category ->
                if (category.storyCategoryId == categoryId) {
                    category.storyScreens.forEach {
                        if (it.analyticsData.blsPosition > blsPositionMax) blsPositionMax = it.analyticsData.blsPosition
                    }
                    currentCategoryPosition = index
                }
            }

            val data = JsonObject()
            data.addProperty("id", storyId)
            data.addProperty("blsPosition", storyBlsPosition)
            data.addProperty("blsPositionMax", blsPositionMax)
            data.addProperty("categoryId", categoryId)
            data.addProperty("categoryPosition", currentCategoryPosition + 1)

            // Unlike the action report, this launches in the class's main-dispatcher scope.
            scope.launch {
                dataCollectionRepository.reportStorySeen(data)
            }
        }

        viewModelScope.launch {
            try {
                // Marks every story up to and including the current one, so position 2 sends the
                // first three ids. A position below -1 makes take throw, and the catch below only
                // prints the stack trace.
                val ids = currentCategory.storyScreens.take(currentStoryPosition + 1).map { it.id }
                storiesInteractor.updateWatchedStory(ids)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
