/*
 * Shows the hitter showcase from the component's state: a shimmer placeholder while loading,
 * otherwise the playlists layout with clicks passed to the component's onClick. Two previews
 * render each branch inside the app theme.
 */
package my.beeline.hub.ui.showcase.feature.hitter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.design.component.showcase.hitter.PlaylistsLayout
import my.beeline.hub.design.component.showcase.hitter.PlaylistsShimmerLayout
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterShowcaseComponent

@Composable
fun HitterComposeScreen(
    component: HitterShowcaseComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this screen each time the component's state flow emits a new
    // value.
    val state by component.state.collectAsState()

    Surface(modifier = modifier.fillMaxWidth(), color = Color.Transparent) {
        // Loading is checked first, so a reload hides any playlists already shown behind the
        // shimmer; if content is null and not loading, the transparent surface draws nothing.
        when {
            state.isLoading -> PlaylistsShimmerLayout()
            else -> state.content?.let { content ->
                PlaylistsLayout(content, component::onClick)
            }
        }
    }
}

@Preview
@Composable
private fun HitterScreenLoadingPreview() {
    InitiumTheme {
        PlaylistsShimmerLayout()
    }
}

@Preview
@Composable
private fun HitterScreenSuccessPreview() {
    InitiumTheme {
        // Preview data uses an empty header title, no playlists and a no-op click handler.
        PlaylistsLayout(Playlists(LayoutHeader(title = "", isActionButtonExist = false), emptyList()), {})
    }
}
