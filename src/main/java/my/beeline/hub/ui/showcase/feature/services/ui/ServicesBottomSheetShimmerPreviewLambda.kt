/*
 * Exposes a composable lambda that draws ServicesBottomSheetShimmerLayout with no arguments.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable

internal class ServicesBottomSheetShimmerPreviewLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            ServicesBottomSheetShimmerLayout()
        }
    }
}
