/*
 * Composable lambda that renders PlaylistsShimmerLayout with no arguments or callbacks.
 */
package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.runtime.Composable

internal object PlaylistsLayoutShimmerPreviewLambda3 {
    val `instance`: @Composable () -> Unit = {
        PlaylistsShimmerLayout()
    }
}
