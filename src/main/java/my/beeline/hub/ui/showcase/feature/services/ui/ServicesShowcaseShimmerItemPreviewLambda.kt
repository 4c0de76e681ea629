/*
 * Exposes a composable lambda that takes an Int and draws one ServiceGridShimmerItem for any
 * value.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable

internal class ServicesShowcaseShimmerItemPreviewLambda {
    companion object {
        val instance: @Composable (Int) -> Unit = {
            ServiceGridShimmerItem()
        }
    }
}
