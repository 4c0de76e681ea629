/*
 * Shows the games showcase section from the component's state flow. A shimmer placeholder appears
 * while loading, the games layout appears once content exists, and nothing appears otherwise. Item
 * clicks go back to the component through onClick. The two previews draw the loading and loaded
 * states from preview data inside the app theme.
 */
package my.beeline.hub.ui.showcase.feature.games

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import showcasegames.PreviewGamesComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.GamesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.ui.GamesLayout
import my.beeline.hub.ui.showcase.feature.games.ui.GamesShimmerLayout
import my.beeline.hub.ui.showcase.feature.games.ui.testItemGames

@Composable
fun GamesComposeScreen(component: GamesShowcaseComponent, modifier: Modifier = Modifier) {
    // Collecting the flow as state recomposes the surface on each new state the component emits.
    val state by component.state.collectAsState()
    // The transparent color lets whatever lies behind the section show through.
    Surface(modifier = modifier.fillMaxWidth(), color = Color.Transparent) {
        // Loading wins: if content were set together with isLoading, only the shimmer would show.
        if (state.isLoading) {
            GamesShimmerLayout()
        } else {
            // When loading has ended but content is null, the surface stays empty.
            state.content?.let { data -> GamesLayout(data, { component.onClick(it) }) }
        }
    }
}

@Preview
@Composable
private fun GamesScreenLoadingPreview() {
    InitiumTheme {
        GamesComposeScreen(
            PreviewGamesComponent(
                ShowcaseComponent.State(isLoading = true)
            )
        )
    }
}

@Preview
@Composable
private fun GamesScreenSuccessPreview() {
    InitiumTheme {
        GamesComposeScreen(
            PreviewGamesComponent(
                ShowcaseComponent.State(content = testItemGames())
            )
        )
    }
}
