/*
 * Exposes a composable lambda that draws one ServiceHorizontalSimmerItem placeholder row.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable

internal class ServiceHorizontalShimmerPreviewLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            ServiceHorizontalSimmerItem()
        }
    }
}
