/*
 * Picks what to show for the other-playlists section from view-model state: a shimmer placeholder
 * while loading, the playlist layout with its click callback on success, and nothing otherwise.
 */
package my.beeline.hub.hitter.ui.composeElements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.design.component.showcase.hitter.PlaylistsLayout
import my.beeline.hub.design.component.showcase.hitter.PlaylistsShimmerLayout
import my.beeline.hub.hitter.ui.HitterViewModel

@Composable
fun HitterPlaylists(
    state: HitterViewModel.OtherPlaylistsState,
    onPlaylistClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any other state falls into the empty else branch, so it also renders nothing.
    when (state) {
        HitterViewModel.OtherPlaylistsState.Error -> {
            // Nothing is shown on error.
        }

        HitterViewModel.OtherPlaylistsState.Loading -> {
            PlaylistsShimmerLayout(modifier)
        }

        is HitterViewModel.OtherPlaylistsState.Success -> {
            PlaylistsLayout(state.playlists, onPlaylistClick, modifier)
        }

        else -> {}
    }
}
