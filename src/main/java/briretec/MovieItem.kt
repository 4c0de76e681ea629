/*
 * Draws one movie card for a horizontal showcase row, plus a matching shimmer placeholder. Both
 * composables share the Float size constants below, which are converted to dp at each use. By
 * default a card and its placeholder line up at 120 by 160, and callers can pass width and height
 * to resize the poster and the text lines together.
 */
package briretec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie
import app.designsystem.text.Text
import coil.compose.AsyncImage
import theme.AppTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer

/**
 * Sizes are kept as plain Floats and turned into dp only where applied, which lets callers pass
 * Float width and height overrides.
 */
private val ItemWidth = 120f
private val ItemHeight = 160f
/**
 * Gap between the poster box and each text line, applied through Arrangement.spacedBy on the card
 * column.
 */
private val DividerHeight = 2f
private val ShimmerSpacing = 16f

/**
 * Fixed sample movie, repeated three times by the preview list in MoviesLayout.kt.
 */
internal val PreviewMovie = Movie(
    id = "123",
    title = "Star trek. Picard",
    genre = "Фантастика",
    ageLimit = "18+",
    imageUrl = "123",
    link = "123"
)

/**
 * The modifier parameter is applied to the column, which is then sized to width.
 */
@Composable
internal fun MovieItem(
    movie: Movie,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Float = ItemWidth,
    height: Float = ItemHeight
) {
    // The clickable modifier sits on the whole column, so the poster and both text lines form a
    // single tap target.
    Column(
        modifier = modifier
            .width(width.dp)
            .clickable {
                onItemClick()
            },
        verticalArrangement = Arrangement.spacedBy(DividerHeight.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box stacks its children, so AgeMovieTag, emitted after the image, is drawn on top of the
        // poster.
        Box {
            // Crop fills the fixed width-by-height area whatever the source aspect ratio, and the
            // theme shape clips the corners. The null contentDescription leaves the poster without
            // a spoken label.
            AsyncImage(
                model = movie.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(width.dp)
                    .height(height.dp)
                    .clip(AppTheme.shapes.medium),
                contentScale = ContentScale.Crop
            )
            AgeMovieTag(movie.ageLimit)
        }
        // Title and genre each stop at one line with an ellipsis and are pinned to the card width,
        // so long text cannot widen the column.
        Text(
            text = movie.title,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.width(width.dp)
        )
        Text(
            text = movie.genre,
            color = AppTheme.colors.label.paragraph,
            style = AppTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.width(width.dp)
        )
    }

}

/**
 * Skeleton form of MovieItem: a poster-sized shimmer block followed by two bars of ShimmerSpacing
 * height that stand in for the title and genre lines.
 */
@Composable
internal fun MovieShimmerItem(
    modifier: Modifier = Modifier,
    width: Float = ItemWidth,
    height: Float = ItemHeight
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .width(width.dp)
                .height(height.dp)
                .shimmer()
        )
        // Padding comes before shimmer in the chain, so the 6 dp gap stays blank and only the 16
        // dp bar below it shimmers.
        Spacer(
            modifier = Modifier
                .padding(top = 6.dp)
                .shimmer()
                .width(width.dp)
                .height(ShimmerSpacing.dp)
        )
        Spacer(
            modifier = Modifier
                .padding(top = 4.dp)
                .shimmer()
                .width(width.dp)
                .height(ShimmerSpacing.dp)
        )
    }
}
