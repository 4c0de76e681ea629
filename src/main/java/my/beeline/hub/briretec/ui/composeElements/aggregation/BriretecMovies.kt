/*
 * Chooses what the movies section draws from its state. A loaded list becomes a movies row whose
 * item taps are wrapped as movie click data. Loading shows a shimmer placeholder, and an error
 * draws nothing. Both visible layouts get the same vertical padding, so the section keeps its
 * spacing when the shimmer is replaced by content.
 */
package my.beeline.hub.briretec.ui.composeElements.aggregation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.briretec.models.BrireTecItemClickData
import my.beeline.hub.briretec.models.BrireTecItemType
import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.design.component.showcase.briretec.MoviesLayout
import my.beeline.hub.design.component.showcase.briretec.MoviesShimmerLayout
import my.beeline.hub.design.component.showcase.briretec.testMoviesItem
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Shared by the shimmer and the loaded row so both reserve the same vertical space.
 */
val MoviesSpacing = 4.dp

@Composable
fun BriretecMovies(
    state: BrireTecViewModel.MoviesState,
    onItemClick: (BrireTecItemClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is BrireTecViewModel.MoviesState.Success -> MoviesLayout(
            modifier = modifier,
            content = state.movies,
            onItemClick = { onItemClick(BrireTecItemClickData(BrireTecItemType.MOVIE, it)) },
            paddingVertical = MoviesSpacing,
        )

        // On error the section vanishes entirely, and the modifier is not applied.
        BrireTecViewModel.MoviesState.Error -> Unit

        BrireTecViewModel.MoviesState.Loading -> MoviesShimmerLayout(
            modifier = modifier,
            paddingVertical = MoviesSpacing,
        )
    }
}

@Preview
@Composable
private fun BriretecMoviesPreview() {
    InitiumTheme {
        // Stacks the loading and loaded states to compare their heights.
        Column(verticalArrangement = Arrangement.Top) {
            BriretecMovies(BrireTecViewModel.MoviesState.Loading, {})
            BriretecMovies(BrireTecViewModel.MoviesState.Success(testMoviesItem), {})
        }
    }
}
