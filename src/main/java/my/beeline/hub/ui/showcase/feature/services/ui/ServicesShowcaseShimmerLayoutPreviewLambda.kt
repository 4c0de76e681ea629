/*
 * Exposes a composable lambda that draws the whole ServicesShowcaseShimmerLayout with no
 * arguments.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable

internal class ServicesShowcaseShimmerLayoutPreviewLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            ServicesShowcaseShimmerLayout()
        }
    }
}
