/*
 * Renders the shop showcase block by collecting the component's state flow as Compose state and
 * drawing the content full width on a transparent surface, passing the component and the live
 * state to the content builder.
 */
package ui.showcase.shop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.surface.Surface
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopShowcaseComponent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShopComposeScreen(
        component: ShopShowcaseComponent,
        modifier: Modifier = Modifier,
) {
    val state = component.state.collectAsState()

    // testTagsAsResourceId exposes test tags as resource ids, so UI automation tools can find the
    // child nodes.
    Surface(
            modifier = modifier.fillMaxWidth().semantics { testTagsAsResourceId = true },
            color = Color.Transparent,
    ) {
        // The content builder returns a composable function, which is invoked here with the
        // current composer.
        ShopComposeScreenContent(component, state).invoke(currentComposer, 0)
    }
}
