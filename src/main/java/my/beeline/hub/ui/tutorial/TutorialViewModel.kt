/*
 * Asks the repository whether the story with the given id has been watched and, only if it has
 * not, emits a one-shot event that observers read through showStory.
 */
package my.beeline.hub.ui.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.tutorial.TutorialRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class TutorialViewModel(
        private val tutorialRepository: TutorialRepository
) : BaseViewModel() {

    private val showStoryEvent = MutableLiveData<Event<Unit>>()
    val showStory: LiveData<Event<Unit>>
        get() = showStoryEvent

    fun checkWatchedTutorial(id: String) {
        val isStoryWatched = tutorialRepository.isStoryWatched(id)

        if (!isStoryWatched) {
            // postValue hands the value to the main thread, so checkWatchedTutorial may be called
            // from any thread; a watched story emits nothing.
            showStoryEvent.postValue(Event(Unit))
        }
    }
}
