package my.beeline.hub.ui.showcase.feature.stories.ui

import androidx.compose.runtime.Composable

// Loading placeholder of a single story item.
object StoryItemShimmerLambda {
    /**
     * Shared single instance; callers always receive the same lambda object.
     */
    val instance: @Composable () -> Unit = {
        StoryItemShimmer()
    }
}
