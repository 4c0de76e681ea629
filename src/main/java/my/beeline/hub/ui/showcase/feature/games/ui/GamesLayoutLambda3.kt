/*
 * Holds a composable that stacks four GamesLayout calls in a Column with top arrangement and start
 * alignment. Each call gets the list from testItemGames with a count of 4, 6, 7 or 11, and a click
 * handler that does nothing.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object GamesLayoutLambda3 {
    val instance: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GamesLayout(
                content = testItemGames(4),
                onItemClick = {}
            )
            GamesLayout(
                content = testItemGames(6),
                onItemClick = {}
            )
            GamesLayout(
                content = testItemGames(7),
                onItemClick = {}
            )
            // Column places its children top to bottom, so this layout, with the largest count of
            // 11, appears last.
            GamesLayout(
                content = testItemGames(11),
                onItemClick = {}
            )
        }
    }
}
