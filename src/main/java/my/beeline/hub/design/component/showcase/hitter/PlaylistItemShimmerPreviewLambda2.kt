/*
 * Composable lambda that renders a single PlaylistShimmerItem, taking no arguments.
 */
package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.runtime.Composable

internal object PlaylistItemShimmerPreviewLambda2 {
    val `instance`: @Composable () -> Unit = {
        PlaylistShimmerItem()
    }
}
