/*
 * Exposes a composable lambda that draws a single ServiceGridShimmerItem placeholder tile.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable

internal class ServiceGridShimmerPreviewLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            ServiceGridShimmerItem()
        }
    }
}
