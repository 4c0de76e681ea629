/*
 * Renders the movies showcase: collects component.state as Compose state and passes each value to
 * HandlerEntry inside a full-size white Surface.
 */
package app.movies

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import app.ui.surface.Surface

@Composable
fun MoviesComposeScreen(component: MoviesComponent, modifier: Modifier = Modifier) {
    // Recomposes whenever the component's StateFlow emits a new state.
    val state by component.state.collectAsState()

    Surface(
        modifier = modifier.fillMaxSize().semantics { },
        color = Color.White
    ) {
        HandlerEntry(component, state)
    }
}
