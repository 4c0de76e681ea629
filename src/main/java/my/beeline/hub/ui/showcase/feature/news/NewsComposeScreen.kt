/*
 * Draws the news showcase block from a component's state flow: a shimmer placeholder while
 * loading, the news layout once content arrives, and nothing otherwise. Two previews drive it with
 * fixed states through a preview component.
 */
package my.beeline.hub.ui.showcase.feature.news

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
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.ui.NewsLayout
import my.beeline.hub.ui.showcase.feature.news.ui.NewsShimmerLayout
import my.beeline.hub.ui.showcase.feature.news.ui.testNewsDataItem
import preview.PreviewNewsShowcaseComponent

@Composable
fun NewsComposeScreen(
    component: NewsShowcaseComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes the screen on each new state the component emits.
    val state by component.state.collectAsState()

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        // Loading wins over content, so a state with both shows the shimmer; a state with neither
        // draws an empty transparent surface.
        when {
            state.isLoading -> {
                NewsShimmerLayout()
            }

            state.content != null -> {
                // state is a delegated property, so no smart cast applies and the non-null
                // assertion repeats the check above; clicks go straight to the component.
                NewsLayout(
                    state.content!!,
                    component::onClick
                )
            }
        }
    }
}

@Preview
@Composable
private fun NewsScreenLoadingPreview() {
    InitiumTheme {
        NewsComposeScreen(
            component = PreviewNewsShowcaseComponent(ShowcaseComponent.State(isLoading = true))
        )
    }
}

@Preview
@Composable
private fun NewsScreenSuccessPreview() {
    InitiumTheme {
        NewsComposeScreen(
            component = PreviewNewsShowcaseComponent(ShowcaseComponent.State(content = testNewsDataItem))
        )
    }
}
