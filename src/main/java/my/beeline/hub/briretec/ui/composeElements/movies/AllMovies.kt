/*
 * Chooses the movies UI from the view model's movies state: a shimmer layout while loading, the
 * movie list on success, and nothing on error.
 */
package my.beeline.hub.briretec.ui.composeElements.movies

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.coredata.models.showcase.ui.ClickData

@Composable
internal fun AllMovies(
    state: BrireTecViewModel.MoviesState,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        // Returning here emits no UI, so on error the slot stays empty and the modifier is never
        // applied.
        BrireTecViewModel.MoviesState.Error      -> return
        // The modifier is passed on, so the shimmer and the loaded list take the same placement.
        BrireTecViewModel.MoviesState.Loading    -> AllMoviesShimmerLayout(modifier)
        is BrireTecViewModel.MoviesState.Success -> AllMoviesLayout(state.movies, onItemClick, modifier)
    }
}
