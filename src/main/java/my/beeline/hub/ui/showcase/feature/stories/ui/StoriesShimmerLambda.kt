package my.beeline.hub.ui.showcase.feature.stories.ui

import androidx.compose.runtime.Composable

// Loading placeholder of the stories layout.
object StoriesShimmerLambda {
    /**
     * One shared instance, so callers receive the same lambda object each time.
     */
    val instance: @Composable () -> Unit = {
        StoriesShimmerLayout()
    }
}
