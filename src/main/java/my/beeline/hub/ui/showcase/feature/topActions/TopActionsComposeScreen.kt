/*
 * Shows a top-actions showcase block driven by a component's state flow. It draws a shimmer
 * placeholder while loading and the item layout once content is present. Item taps go back to the
 * component's onClick. The two previews feed a PreviewTopActionsComponent with a fixed loading
 * state and a fixed content state.
 */
package my.beeline.hub.ui.showcase.feature.topActions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActionsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.ui.TopActionsLayout
import my.beeline.hub.ui.showcase.feature.topActions.ui.TopActionsShimmerLayout
import my.beeline.hub.ui.showcase.feature.topActions.ui.testTopActionsItem
import preview.PreviewTopActionsComponent

@Composable
fun TopActionsComposeScreen(component: TopActionsShowcaseComponent, modifier: Modifier = Modifier) {
    // collectAsState subscribes to the component's StateFlow, so the screen recomposes on every
    // new state value.
    val state by component.state.collectAsState()

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        // Loading wins over content, so a state with both set still shows the shimmer. When
        // loading is false and content is null, the transparent surface is left empty.
        if (state.isLoading) {
            TopActionsShimmerLayout()
        } else state.content?.let { TopActionsLayout(content = it, onItemClick = component::onClick) }
    }
}

@Preview
@Composable
private fun TopActionsScreenLoadingPreview() {
    InitiumTheme {
        TopActionsComposeScreen(component = PreviewTopActionsComponent(ShowcaseComponent.State(isLoading = true)))
    }
}

@Preview
@Composable
private fun TopActionsScreenSuccessPreview() {
    InitiumTheme {
        TopActionsComposeScreen(component = PreviewTopActionsComponent(ShowcaseComponent.State(content = testTopActionsItem)))
    }
}
