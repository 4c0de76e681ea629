/*
 * Holds a composable that renders one GameItem from getTestGameItem with a click handler that does
 * nothing.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.runtime.Composable

internal object GameItemLambda1 {
    val instance: @Composable () -> Unit = {
        GameItem(getTestGameItem(), {})
    }
}
