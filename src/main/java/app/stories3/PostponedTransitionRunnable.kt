/*
 * Delays the activity's postponed enter transition until the slide for the selected story has been
 * bound.
 */
package app.stories3

import app.stories.categories.StoryScreenFragment
import story.model.StoryCategory

class PostponedTransitionRunnable(
    private val storyId: String?,
    private val category: StoryCategory,
    private val index: Int,
    private val shouldStart: Boolean,
    private val listener: StoryScreenFragment
) : Runnable {

    override fun run() {
        val thisStoryId = category.storyScreens[index].id
        // The transition starts only when the slide at this index is the selected story and the
        // start flag is set.
        if (storyId == thisStoryId && shouldStart) {
            listener.requireActivity().supportStartPostponedEnterTransition()
        }
    }
}
