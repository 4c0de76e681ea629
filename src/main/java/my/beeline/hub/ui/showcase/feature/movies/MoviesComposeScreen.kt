/*
 * Renders the movies showcase block from a MoviesShowcaseComponent: its state flow is collected
 * into Compose state, a shimmer placeholder shows while loading, and loaded content is laid out
 * with item clicks sent back to the component. Two previews drive the screen with a preview
 * component in loading and loaded states.
 */
package my.beeline.hub.ui.showcase.feature.movies

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import preview.PreviewMoviesComponent
import my.beeline.hub.design.component.showcase.briretec.MoviesLayout
import my.beeline.hub.design.component.showcase.briretec.MoviesShimmerLayout
import my.beeline.hub.design.component.showcase.briretec.testMoviesItem
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesShowcaseComponent

@Composable
fun MoviesComposeScreen(
    component: MoviesShowcaseComponent,
    modifier: Modifier = Modifier,
) {
    // Delegating with by reads the collected value, so each new state emission recomposes this
    // function.
    val state by component.state.collectAsState()

    Surface(modifier = modifier.fillMaxWidth(), color = Color.Transparent) {
        // Loading takes precedence over content; when not loading and content is null, the
        // transparent surface stays empty.
        if (state.isLoading) MoviesShimmerLayout()
        else {
            state.content?.let {
                MoviesLayout(
                    content = it,
                    onItemClick = component::onClick,
                )
            }
        }
    }
}

@Preview
@Composable
private fun MoviesScreenLoadingPreview() {
    InitiumTheme {
        MoviesComposeScreen(
            component = PreviewMoviesComponent(
                state = ShowcaseComponent.State(
                    isLoading = true,
                ),
            )
        )
    }
}

@Preview
@Composable
private fun MoviesScreenSuccessPreview() {
    InitiumTheme {
        MoviesComposeScreen(
            component = PreviewMoviesComponent(
                state = ShowcaseComponent.State(
                    content = testMoviesItem,
                ),
            )
        )
    }
}
