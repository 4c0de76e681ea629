/*
 * Draws the news showcase block: a titled frame holding a horizontally scrolling row of news
 * cards, plus a loading placeholder and design previews. NewsLayout sends every click through the
 * single onItemClick callback as a ClickData. The header action sends the header's actionLink
 * tagged ACTION_BUTTON. Each card sends its own link and id tagged PRODUCT_ITEM. The shimmer
 * variant needs no data.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsData

/**
 * Gap placed between neighbouring cards in the row, not before the first or after the last.
 */
internal val ItemSpacing = 16.dp

/**
 * Sample block for the preview, holding the same item twice so two cards and the gap between them
 * appear.
 */
val testNewsDataItem = NewsData(
    header = LayoutHeader(
        title = "Новости 📢",
        isActionButtonExist = true,
        actionText = "Все",
    ),
    items = listOf(
        testNewsItem,
        testNewsItem,
    )
)

@Composable
fun NewsLayout(
    content: NewsData,
    onItemClick: (clickData: ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no items nothing is emitted at all, not even the header or frame, so the caller's
    // modifier is also unused.
    if (content.items.isEmpty()) return
    ShowcaseProductLayout(
        header = content.header,
        onActionClick = {
            onItemClick(
                ClickData(url = content.header.actionLink, source = NavigationSource.ACTION_BUTTON)
            )
        },
        modifier = modifier,
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
        ) {
            items(
                items = content.items,
            ) { item ->
                NewsItem(
                    item = item,
                    onItemClick = { onItemClick(ClickData(url = item.link, source = NavigationSource.PRODUCT_ITEM, id = item.id)) }
                )
            }
        }
    }
}

@Composable
fun NewsShimmerLayout(
    modifier: Modifier = Modifier,
) {
    // The placeholder frame holds exactly one shimmer card, whatever the real item count will be.
    ShowcaseProductLayoutShimmer(modifier = modifier) {
        NewsShimmerItem()
    }
}

@Preview
@Composable
private fun NewsLayoutPreview() = InitiumTheme {
    NewsLayout(
        content = testNewsDataItem,
        onItemClick = {},
    )
}

@Preview
@Composable
private fun NewsShimmerLayoutPreview() = InitiumTheme { NewsShimmerLayout() }
