/*
 * Holds a composable that takes no arguments and renders a single GameShimmerItem.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.runtime.Composable

internal object GameItemLambda2 {
    val instance: @Composable () -> Unit = {
        GameShimmerItem()
    }
}
