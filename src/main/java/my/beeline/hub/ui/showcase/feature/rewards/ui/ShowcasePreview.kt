package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.runtime.Composable

/**
 * A preview entry of the rewards block: the composable content it shows.
 */
abstract class ShowcasePreview {
    abstract val content: @Composable () -> Unit
}
