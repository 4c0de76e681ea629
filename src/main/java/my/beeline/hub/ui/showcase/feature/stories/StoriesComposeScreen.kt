/*
 * Renders a stories block driven by the state that a StoriesShowcaseComponent exposes. The state
 * is collected as Compose state, so every new value recomposes the Surface, which shows a shimmer
 * placeholder while loading, the stories layout once content exists, and nothing otherwise. Clicks
 * on the layout go back to the component's onClick. Two previews wrap fixed loading and content
 * states in InitiumTheme.
 */
package my.beeline.hub.ui.showcase.feature.stories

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
import my.beeline.hub.ui.showcase.feature.stories.domain.model.StoriesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.stories.ui.StoriesLayout
import my.beeline.hub.ui.showcase.feature.stories.ui.StoriesShimmerLayout
import my.beeline.hub.ui.showcase.feature.stories.ui.testStoriesItem
import my.beeline.hub.ui.showcase.feature.stories.domain.model.PreviewStoriesShowcaseComponent

@Composable
fun StoriesComposeScreen(
    component: StoriesShowcaseComponent,
    modifier: Modifier = Modifier
) {
    // Delegating with by reads the collected value on each access, so a state change triggers
    // recomposition here.
    val state by component.state.collectAsState()

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        // The loading branch comes first, so a state with isLoading true and non-null content
        // still shows the shimmer; with neither, the Surface stays empty.
        when {
            state.isLoading -> {
                StoriesShimmerLayout()
            }

            state.content != null -> {
                StoriesLayout(
                    content = state.content!!,
                    onClick = component::onClick
                )
            }
        }
    }
}

@Composable
@Preview(name = "Loading")
private fun StoriesScreenLoadingPreview() {
    InitiumTheme {
        val component = PreviewStoriesShowcaseComponent(
            ShowcaseComponent.State(
                isLoading = true
            )
        )
        StoriesComposeScreen(component = component)
    }
}

@Composable
@Preview(name = "Success")
private fun StoriesScreenSuccessPreview() {
    InitiumTheme {
        val component = PreviewStoriesShowcaseComponent(
            ShowcaseComponent.State(
                content = testStoriesItem
            )
        )
        StoriesComposeScreen(component = component)
    }
}
