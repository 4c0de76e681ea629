/*
 * Renders the stories component: it collects the component's state flow as Compose state and
 * passes it, with the component, to HandlerEntry inside a full-width transparent Surface.
 */
package app.showcase.stories

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.showcase.stories2.StoriesView
import app.ui.surface.Surface

@Composable
fun StoriesComposeScreen(
    component: StoriesView,
    modifier: Modifier = Modifier,
) {
    // Each new emission recomposes this screen with the latest state.
    val state by component.state.collectAsState()
    Surface(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = Color.Transparent,
        content = {
            HandlerEntry(
                state = state,
                component = component,
            )
        },
    )
}
