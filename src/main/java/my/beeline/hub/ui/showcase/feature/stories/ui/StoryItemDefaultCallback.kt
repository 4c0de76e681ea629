package my.beeline.hub.ui.showcase.feature.stories.ui

/**
 * The click callback of the story item preview: does nothing.
 */
internal object StoryItemDefaultCallback {
    val instance: () -> Unit = {}
}
