package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.runtime.Composable

/**
 * Preview of the filled layout; the click callback ignores its argument, so taps do nothing.
 */
internal object PlaylistsLayoutPreviewLambda2 {
    val `instance`: @Composable () -> Unit = {
        PlaylistsLayout(testPlaylistsItem, {})
    }
}
