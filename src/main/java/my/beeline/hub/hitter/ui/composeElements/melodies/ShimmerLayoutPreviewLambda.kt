/*
 * Preview content that shows the melodies shimmer layout, called without arguments.
 */
package my.beeline.hub.hitter.ui.composeElements.melodies

import androidx.compose.runtime.Composable

internal val shimmerLayoutPreviewLambda: @Composable () -> Unit = {
    MelodiesShimmerLayout()
}
