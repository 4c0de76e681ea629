/*
 * Draws a list of movies as a grid of fixed-size cards, two per row, and also a shimmer
 * placeholder grid with the same geometry. Both grids read the shared padding, spacing and
 * card-size values below, so changing one of those values changes both layouts. A card click
 * becomes a ClickData carrying that movie's link and id. Previews show each grid inside the app
 * theme.
 */
package my.beeline.hub.briretec.ui.composeElements.movies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.design.component.showcase.VerticalGrid
import my.beeline.hub.design.component.showcase.briretec.MovieItem
import my.beeline.hub.design.component.showcase.briretec.MovieShimmerItem
import my.beeline.hub.design.component.showcase.briretec.testMovieItem
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Internal so it can be used beyond this file within the module; the values below are private to
 * these two grids.
 */
internal val topPadding = 16.dp
private val horizontalPadding = 16.dp
private val gridSpacing = 24.dp
private val itemWidth = 156.dp
private val itemHeight = 208.dp

/**
 * Five copies of the same testMovieItem, fed to the preview.
 */
val testMovies =
    Movies(
        header = LayoutHeader(
            title = "Новинки BeeTV \uD83C\uDFAC",
            isActionButtonExist = true,
            actionText = "Все",
            actionLink = "123",
        ),
        items = List(5) { testMovieItem }
    )

@Composable
fun AllMoviesLayout(
    content: Movies,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card count is content.items.size, and each index the grid supplies reads content.items
    // directly.
    VerticalGrid(
        content.items.size,
        itemsPerRow = 2,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = topPadding),
        horizontalSpacing = gridSpacing,
        rowArrangement = Arrangement.SpaceBetween,
    ) { index ->
        val movie = content.items[index]
        // The click passes the movie's link and id, not the index, so callers never need the list.
        MovieItem(
            movie = movie,
            onItemClick = { onItemClick(ClickData(url = movie.link, id = movie.id)) },
            itemWidth = itemWidth,
            itemHeight = itemHeight,
        )
    }
}

@Composable
fun AllMoviesShimmerLayout(
    modifier: Modifier = Modifier,
) {
    // The placeholder always asks for five cards, whatever the real list holds. The index is
    // ignored because every shimmer card is the same.
    VerticalGrid(
        5,
        itemsPerRow = 2,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = topPadding),
        horizontalSpacing = gridSpacing,
        rowArrangement = Arrangement.SpaceBetween,
    ) { _ ->
        MovieShimmerItem(
            itemWidth = itemWidth,
            itemHeight = itemHeight,
        )
    }
}

@Preview
@Composable
private fun AllMoviesLayoutPreview() {
    // The preview wraps the layout in InitiumTheme so that theme is applied when it renders.
    InitiumTheme {
        AllMoviesLayout(
            content = testMovies,
            onItemClick = {},
        )
    }
}

@Preview
@Composable
private fun AllMoviesShimmerLayoutPreview() {
    InitiumTheme {
        AllMoviesShimmerLayout()
    }
}
