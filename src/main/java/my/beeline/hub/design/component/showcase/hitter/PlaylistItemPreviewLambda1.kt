/*
 * Composable lambda rendering PlaylistItem from testPlaylistItem with an empty click callback.
 */
package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.runtime.Composable

internal object PlaylistItemPreviewLambda1 {
    val `instance`: @Composable () -> Unit = {
        PlaylistItem(testPlaylistItem, { })
    }
}
