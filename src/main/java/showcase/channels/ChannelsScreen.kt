/*
 * Renders the channels screen: the component's state flow is collected as Compose state, and its
 * current value goes to ChannelsContent inside a full-size surface, with the component itself as
 * callbacks.
 */
package showcase.channels

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.surface.Surface
import colors.MainColor
import component.ChannelsComponent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChannelsScreen(component: ChannelsComponent, modifier: Modifier = Modifier) {

    val state = component.state.collectAsState()

    // Test tags are exposed as resource ids for UI tests.
    Surface(
        modifier = modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
        color = MainColor.background
    ) {
        ChannelsContent(callbacks = component, channelsState = state.value)
    }

}
