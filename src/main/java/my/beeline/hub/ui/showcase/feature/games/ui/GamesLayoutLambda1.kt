/*
 * Holds a composable that takes an Int, ignores it, and renders a GameShimmerItem on every
 * invocation.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.runtime.Composable

internal object GamesLayoutLambda1 {
    val instance: @Composable (Int) -> Unit = {
        GameShimmerItem()
    }
}
