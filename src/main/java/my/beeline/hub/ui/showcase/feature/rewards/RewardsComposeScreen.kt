/*
 * Shows the rewards showcase block from the component's state flow. It shows a shimmer while
 * loading, and the rewards layout once content exists, with clicks forwarded to the component's
 * onClick. Otherwise the surface stays empty. The two previews feed fixed states wrapped in
 * StateComponent, one loading and one holding test rewards.
 */
package my.beeline.hub.ui.showcase.feature.rewards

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
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.ui.RewardsLayout
import my.beeline.hub.ui.showcase.feature.rewards.ui.RewardsShimmerLayout
import my.beeline.hub.ui.showcase.feature.rewards.ui.testRewardsItem
import showcase.StateComponent

@Composable
internal fun RewardsComposeScreen(
    component: RewardsShowcaseComponent,
    modifier: Modifier = Modifier,
) {
    // Collecting the flow as Compose state redraws this block each time the component emits a new
    // state.
    val state by component.state.collectAsState()

    // A transparent full-width surface lets the parent showcase background show through behind the
    // shimmer and the content.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
    ) {
        // Loading is checked first, so a state with both isLoading and content set shows only the
        // shimmer.
        if (state.isLoading) {
            RewardsShimmerLayout()
        } else {
            // When loading is off and content is null, nothing is drawn inside the surface.
            state.content?.let { rewards ->
                RewardsLayout(rewards, component::onClick)
            }
        }
    }
}

@Preview
@Composable
private fun RewardsScreenLoadingPreview() {
    InitiumTheme {
        RewardsComposeScreen(
            component = StateComponent(
                state = ShowcaseComponent.State(isLoading = true),
            ),
        )
    }
}

@Preview
@Composable
private fun RewardsScreenSuccessPreview() {
    InitiumTheme {
        RewardsComposeScreen(
            StateComponent(
                ShowcaseComponent.State(content = testRewardsItem),
            ),
        )
    }
}
