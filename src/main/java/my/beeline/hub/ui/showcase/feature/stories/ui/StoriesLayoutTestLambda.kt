package my.beeline.hub.ui.showcase.feature.stories.ui

import androidx.compose.runtime.Composable

// Stories layout filled with test data.
object StoriesLayoutTestLambda {
    /**
     * Held in an object so every caller shares one lambda instance instead of building a new one.
     */
    val instance: @Composable () -> Unit = {
        StoriesLayout(testStoriesItem)
    }
}
