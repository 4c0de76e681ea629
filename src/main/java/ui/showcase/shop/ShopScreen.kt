package ui.showcase.shop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.surface.Surface
import showcase2.ShopComponent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShopComposeScreen(
        component: ShopComponent,
        modifier: Modifier = Modifier,
) {
    // Recomposes on every emission from the component's state, so loading flag changes redraw the
    // content.
    val state by component.state.collectAsState()

    // Fills the available width, and the semantics block exposes test tags as resource ids so UI
    // tests can find the shop's elements by tag.
    Surface(
            modifier = modifier.fillMaxWidth().semantics { testTagsAsResourceId = true },
            color = Color.i,
    ) {
        ShopComposeScreenContent(
                shop = component,
                uiState = state
        )
    }
}
