/*
 * Renders a fixed-size movie card for a showcase row, along with a matching loading placeholder.
 * MovieItem takes a Movie and shows its poster cropped to itemWidth by itemHeight, with the age
 * label laid over it, followed by one line each for title and genre; taps are reported through
 * onItemClick. MovieShimmerItem takes the same size parameters so a placeholder can fill the
 * card's slot while data loads. Both share the dimension constants below, and the previews wrap
 * each one in InitiumTheme because the components read shapes, colors and typography from it.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Default card size; callers can override both values through itemWidth and itemHeight.
 */
private val MovieItemWidth = 120.dp
private val MovieItemHeight = 160.dp
private val ItemSpacing = 2.dp
/**
 * Used as the height of each shimmer text bar, not as padding.
 */
private val ItemPadding = 16.dp

@Composable
fun MovieItem(
    movie: Movie,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    itemWidth: Dp = MovieItemWidth,
    itemHeight: Dp = MovieItemHeight

) {
    // clickable comes after width, so the tap area is the whole column at itemWidth, including
    // both text lines below the poster.
    Column(
        modifier = modifier
            .width(itemWidth)
            .clickable { onItemClick() },
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            AsyncImage(
                modifier = Modifier
                    .width(itemWidth)
                    .height(itemHeight)
                    .clip(InitiumTheme.shapes.small),
                model = movie.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Placed after the image inside the Box so it is drawn on top of the poster rather
            // than beside it.
            AgeMovieTag(movie.ageLimit)
        }
        // Fixing the width to itemWidth, with one line and an ellipsis, keeps a long title like
        // the preview's from widening the card beyond the poster.
        Text(
            modifier = Modifier.width(itemWidth),
            text = movie.title,
            color = InitiumTheme.colors.textColors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = InitiumTheme.typography.subtitle2Medium
        )
        Text(
            modifier = Modifier.width(itemWidth),
            text = movie.genre,
            color = InitiumTheme.colors.textColors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = InitiumTheme.typography.caption
        )
    }
}

@Composable
fun MovieShimmerItem(
    modifier: Modifier = Modifier,
    itemWidth: Dp = MovieItemWidth,
    itemHeight: Dp = MovieItemHeight
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight)
                .shimmer()
        )

        // padding comes before shimmer, so the 6 dp top gap stays plain and only the 16 dp bar
        // below it animates, standing in for the title line.
        Spacer(
            modifier = Modifier
                .padding(top = 6.dp)
                .shimmer()
                .width(itemWidth)
                .height(ItemPadding)
        )

        // Second bar stands in for the genre line, with a smaller 4 dp gap above it.
        Spacer(
            modifier = Modifier
                .padding(top = 4.dp)
                .shimmer()
                .width(itemWidth)
                .height(ItemPadding)
        )
    }
}


@Preview
@Composable
private fun MovieItemPreview() {
    InitiumTheme {
        MovieItem(
            movie = testMovieItem,
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun MovieShimmerItemPreview() {
    InitiumTheme {
        MovieShimmerItem()
    }
}

/**
 * Sample Movie for the preview; the arguments are positional, so their order must follow Movie's
 * constructor.
 */
val testMovieItem: Movie = Movie(
    "123",
    "Star trek. Picard",
    "Фантастика",
    "18+",
    "123",
    "123"
)
