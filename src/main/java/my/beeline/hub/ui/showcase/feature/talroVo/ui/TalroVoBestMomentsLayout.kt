/*
 * Renders a horizontally scrolling row of highlight cards under a showcase header, and renders
 * nothing when there are no highlights. Clicks become ClickData values. The header action sends
 * its actionLink, tagged ACTION_BUTTON, to onAllItemCLick. Each card sends its own link, tagged
 * PRODUCT_ITEM, to onItemClick. A fixed sample of six identical items backs the preview and is
 * also returned by a public getter.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingVertical
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoHighlights

/**
 * Gap between adjacent cards in the row.
 */
private val itemSpacing = 12.dp

@Composable
fun TalroVoBestMomentLayout(
    content: TalroVoHighlights,
    onItemClick: (ClickData) -> Unit,
    onAllItemCLick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical,
) {
    // The early return emits nothing, so an empty list also drops the header and its padding.
    if (content.highlights.isEmpty()) return

    with(content) {
        ShowcaseProductLayout(
            header = header,
            modifier = modifier,
            paddingVertical = paddingVertical,
            onActionClick = { onAllItemCLick(ClickData(header.actionLink, NavigationSource.ACTION_BUTTON)) },
        ) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
            ) {
                items(highlights) {
                    TalroVoBestMomentsItem(
                        highlight = it,
                        onItemClick = remember(onItemClick, it) { { onItemClick(ClickData(it.link, NavigationSource.PRODUCT_ITEM)) } },
                    )
                }
            }
        }
    }
}

// Preview of the layout filled with test highlights
@Composable
private fun ChannelsLayoutPreview() {
    InitiumTheme {
        TalroVoBestMomentLayout(
            content = testBestMoments,
            onItemClick = {},
            onAllItemCLick = {},
        )
    }
}

private val testBestMoments = TalroVoHighlights(
    header = LayoutHeader(
        title = "Лучшие моменты 2 тура",
        isActionButtonExist = true,
        actionText = "Все",
        actionLink = "123"
    ),
    highlights = buildList(6) {
        // buildList(6) only presizes the list, and repeat adds the same testItem object six times,
        // giving six entries.
        repeat(6) {
            add(testItem)
        }
    }
)

fun getTestBestMomentsItems(): TalroVoHighlights {
    // Returns the shared preview instance itself, so every caller gets the same object.
    return testBestMoments
}
