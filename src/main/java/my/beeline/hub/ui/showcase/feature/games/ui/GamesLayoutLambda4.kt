/*
 * Holds a composable that calls GamesShimmerLayout with no arguments.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.runtime.Composable

internal object GamesLayoutLambda4 {
    val instance: @Composable () -> Unit = {
        GamesShimmerLayout()
    }
}
