/*
 * Builds the horizontal movie section of a showcase screen and its loading skeleton. MoviesLayout
 * hands the header and a LazyRow of MovieItem cards to ShowcaseProductLayout. Taps on a card, and
 * taps the wrapper reports by index, both end in the caller's onItemClick with a Movie.
 * MoviesShimmerLayout puts three fixed MovieShimmerItem placeholders inside
 * ShowcaseProductLayoutShimmer.
 */
package briretec

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import showcase3.defaultSpacing
import showcase3.horizontalPadding

/**
 * Gap between neighbouring cards, shared by the live row and the placeholder row so both space
 * their items alike.
 */
internal val SectionPadding = 16.dp

/**
 * Preview data: three references to the same PreviewMovie, under a header that has its show-more
 * option enabled.
 */
private val previewMovies = Movies(
    header = LayoutHeader(
        title = "Новинки BrireTec 🎬",
        isShowMore = true,
        showMoreTitle = "Все",
        callbackUrl = "123"
    ),
    items = MutableList(3) { PreviewMovie }
)

@Composable
fun MoviesLayout(
    content: Movies,
    onItemClick: (movie: Movie) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Float = defaultSpacing,
) {

    // An empty list emits nothing at all, not even the header, so the section vanishes rather than
    // showing an empty row.
    if (content.items.isEmpty()) return
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        spacing = spacing,
        onClick = { onItemClick(content.items[it]) },
        content = {
            LazyRow(
                contentPadding = PaddingValues(start = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(SectionPadding)
            ) {
                // Items carry no key, so identity follows list position; each card's click lambda
                // closes over its own movie.
                items(content.items) { movie ->
                    MovieItem(movie, onItemClick = { onItemClick(movie) })
                }
            }
        }
    )
}

@Composable
fun MoviesShimmerLayout(
    modifier: Modifier = Modifier,
    spacing: Float = defaultSpacing
) {
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
        spacing = spacing,
        content = {
            // Placeholder row shown while the movies are loading
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState(), enabled = false)
                    .padding(start = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(SectionPadding),
                verticalAlignment = Alignment.Top
            ) {
                // Always three placeholders, whatever number of movies the loaded section later
                // holds.
                repeat(3) {
                    MovieShimmerItem()
                }
            }
        }
    )
}
