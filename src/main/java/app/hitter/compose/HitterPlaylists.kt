package app.hitter.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.hitter.ui.HitterViewModel
import app.playlists.showPlaylists
import app.playlists.showShimmerLayout

/**
 * The Hitter playlists block. Reuses the shared playlists widget: a shimmer while the
 * [HitterViewModel.PlaylistsState] is loading and the playlists once loaded; nothing on error.
 */
@Composable
internal fun HitterPlaylists(
    state: HitterViewModel.PlaylistsState,
    onPlaylistClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is exhaustive over the three states: a new state makes this fail to compile.
    when (state) {
       // An error draws nothing and takes no space in the column.
       HitterViewModel.PlaylistsState.PlaylistsError -> Unit

        HitterViewModel.PlaylistsState.PlaylistsLoading -> showShimmerLayout(
            modifier = modifier,
        )

       is HitterViewModel.PlaylistsState.PlaylistsLoaded -> showPlaylists(
            playlists = state.playlists,
            onPlaylistClick = onPlaylistClick,
            modifier = modifier,
        )
    }
}
