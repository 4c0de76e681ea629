/*
 * Stores a composable lambda that draws CreditShimmerLayout with no arguments.
 */
package my.beeline.hub.ui.showcase.feature.credit.ui

import androidx.compose.runtime.Composable

internal object CreditShimmerPreview {

    val instance: @Composable () -> Unit = {
        CreditShimmerLayout()
    }

}
