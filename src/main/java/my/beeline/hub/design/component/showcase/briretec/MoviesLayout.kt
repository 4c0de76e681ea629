/*
 * Renders a horizontally scrolling showcase section of movie cards under a shared header, plus a
 * loading placeholder and previews. MoviesLayout hands the header and action-button click to
 * ShowcaseProductLayout and fills its body with a LazyRow of MovieItem cards. Both action and card
 * taps go through the one onItemClick callback, and the NavigationSource inside ClickData tells
 * them apart.
 */
package my.beeline.hub.design.component.showcase.briretec

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingVertical
import my.beeline.hub.designsystem.foundation.InitiumTheme

////region Test data

private val itemSpacing = 16.dp

/**
 * Preview sample whose item list holds the same testMovieItem instance three times.
 */
val testMoviesItem = Movies(
    header = LayoutHeader(
        title = "Новинки BeeTV \uD83C\uDFAC",
        isActionButtonExist = true,
        actionText = "Все",
        actionLink = "123"
    ),
    items = List(3) { testMovieItem }
)
////endregion

@Composable
fun MoviesLayout(
    content: Movies,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical
) {
    // With no items, nothing is emitted at all, neither the header nor the action button.
    if (content.items.isEmpty()) return
    // The action button reuses the item callback, passing the header's actionLink with
    // ACTION_BUTTON and no item id.
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        paddingVertical = paddingVertical,
        onActionClick = {
            val data = ClickData(
                content.header.actionLink,
                NavigationSource.ACTION_BUTTON
            )
            onItemClick(data)
        }
    ) {
        // Horizontal padding is applied as content padding, so cards scroll into the edge area
        // while the first and last cards still rest inset; consecutive cards sit 16 dp apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // Each card click reports its own link and id, tagged PRODUCT_ITEM.
            items(
                items = content.items,
                itemContent = { item ->
                    MovieItem(
                        movie = item,
                        onItemClick = { onItemClick(ClickData(item.link, NavigationSource.PRODUCT_ITEM, item.id)) }
                    )
                }
            )
        }
    }
}

@Composable
fun MoviesShimmerLayout(
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical
) {
    // The body lambda is empty, so only what ShowcaseProductLayoutShimmer draws by itself is
    // shown.
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
        paddingVertical = paddingVertical
    ) {
    }
}

/**
 * Light and dark previews use zero vertical padding, so the section fills the preview bounds.
 */
@Preview(showBackground = true, name = "Movies light")
@Preview(showBackground = true, name = "Movies dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun MoviesLayoutPreview() {
    InitiumTheme {
        MoviesLayout(
            content = testMoviesItem,
            onItemClick = {},
            paddingVertical = 0.dp
        )
    }
}

@Preview(showBackground = true, name = "MoviesShimmer light")
@Preview(
    showBackground = true,
    name = "MoviesShimmer dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun MoviesShimmerLayoutPreview() {
    InitiumTheme {
        MoviesShimmerLayout(paddingVertical = 0.dp)
    }
}
