package my.beeline.hub.ui.showcase.feature.stories.ui

import androidx.compose.runtime.Composable

// Single story item filled with test data.
object StoryItemTestLambda {
    /**
     * Passes the shared default callback, so this preview has no click behaviour of its own.
     */
    val instance: @Composable () -> Unit = {
        StoryItem(getTestStoryItem(), StoryItemDefaultCallback.instance)
    }
}
