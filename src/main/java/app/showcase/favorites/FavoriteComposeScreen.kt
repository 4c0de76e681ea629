/*
 * Renders the favorites screen. It collects the component's state and passes each value to the
 * content composable inside a full-size surface.
 */
package app.showcase.favorites

import Y0.M_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.surface.Surface
import showcase.favorites.TopActionsComponent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FavoriteComposeScreen(
    component: TopActionsComponent,
    modifier: Modifier = Modifier,
) {

    // Each new state value recomposes the content below.
    val state = component.state.collectAsState()

    // Setting testTagsAsResourceId exposes test tags in this subtree as resource ids for UI tests.
    Surface(
        modifier = modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
        color = M_2.i
    ) {
        FavoriteScreenContent(component, state.value)
    }
}
