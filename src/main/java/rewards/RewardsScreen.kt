/*
 * Draws the rewards screen inside a surface with the background color, rebuilding the body from
 * the component's current state.
 */
package rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import colors.Color2
import app.rewards.RewardsComponent
import app.ui.surface.Surface

@Composable
fun RewardsComposeScreen(
    component: RewardsComponent,
    modifier: Modifier = Modifier,
) {
    // collectAsState subscribes while this composable is shown, and each new state triggers
    // recomposition.
    val state by component.state.collectAsState()
    Surface(
        modifier = androidx.compose.foundation.layout.f_2.e(modifier, 1.0f),
        color = Color2.background,
    ) {
        RewardsScreenBody(component, state)
    }
}
