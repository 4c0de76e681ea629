/*
 * Holds a composable that renders one SearchItem with a fixed city name and a click handler that
 * does nothing.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.runtime.Composable

internal object MoscowTextLambda {

    val Instance: @Composable () -> Unit = {
        SearchItem(
            onClick = { },
            text = "Москва",
        )
    }
}
