/*
 * Preview content that shows a single melody shimmer placeholder item.
 */
package my.beeline.hub.hitter.ui.composeElements.melodies

import androidx.compose.runtime.Composable

internal val melodyShimmerItemPreviewLambda: @Composable () -> Unit = {
    MelodyShimmerItem()
}
