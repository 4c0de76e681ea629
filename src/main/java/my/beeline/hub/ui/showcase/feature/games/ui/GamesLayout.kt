/*
 * Draws the games showcase section: a header plus a horizontal grid of game cards, a three-card
 * shimmer placeholder, and sample data for previews. GamesLayout works out the grid's row count,
 * alignment and arrangement from the number of games, then hands each card to GameItem. The
 * header's action button and every card report clicks through the one onItemClick callback. They
 * are told apart by the NavigationSource in the ClickData they build. testItemGames repeats a test
 * game to any count and attaches the local header.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.HorizontalGrid
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.games.domain.model.Games

/**
 * Serves as the vertical gap between grid rows and also as the top padding of the shimmer grid.
 */
private val contentPadding = 16.dp
private val itemSpacing = 12.dp

/**
 * Only testItemGames uses this header; GamesLayout takes its header from the Games content it is
 * given.
 */
private val gamesHeader = LayoutHeader(
    title = "Игры \uD83C\uDFAE",
    isActionButtonExist = true,
    actionText = "Все",
    actionLink = "123"
)

@Composable
internal fun GamesLayout(
    content: Games,
    onItemClick: (clickData: ClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no games nothing is emitted at all, not even the header or its action button.
    if (content.items.isEmpty()) return

    // Up to six games fit in one row, more are split into two rows
    val columnsCount = if (content.items.size <= 6) 1 else 2
    // Together with the space check below, only exactly 4 or 8 games get centred, space-between
    // placement. With 3 games, 3 < 4 selects Start. With 7 games in two rows, 7 < 8 selects Start.
    // With 5, 6 or 9+ games, this flag is true and also selects Start alignment and arrangement.
    val isListCentered = content.items.size in (5..6) || content.items.size > 8

    // The header action sends the header's actionLink with ACTION_BUTTON. Each card sends its own
    // deeplink, id and activateUrl with PRODUCT_ITEM.
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        onActionClick = { onItemClick(ClickData(content.header.actionLink, NavigationSource.ACTION_BUTTON)) },
        content = {
            val isHorizontalListHasSpaceFromEndToStart =
                content.items.size < (4 * columnsCount)
            HorizontalGrid(
                content = {
                    val game = content.items[it]
                    GameItem(
                        game = game,
                        onItemClick = {
                            onItemClick(
                                ClickData(
                                    url = game.deeplink,
                                    source = NavigationSource.PRODUCT_ITEM,
                                    id = game.id,
                                    activateUrl = game.activateUrl,
                                )
                            )
                        },
                    )
                },
                count = content.items.size,
                rows = columnsCount,
                modifier = Modifier
                    .fillMaxWidth(),
                verticalSpacing = contentPadding,
                horizontalSpacing = itemSpacing,
                rowPadding = defaultShowcaseLayoutPaddingHorizontal,
                horizontalAlignment = if (isHorizontalListHasSpaceFromEndToStart || isListCentered) {
                    Alignment.Start
                } else {
                    Alignment.CenterHorizontally
                },
                rowArrangement = if (isHorizontalListHasSpaceFromEndToStart || isListCentered) {
                    Arrangement.Start
                } else {
                    Arrangement.SpaceBetween
                }
            )
        }
    )
}

@Composable
internal fun GamesShimmerLayout(
    modifier: Modifier = Modifier
) = ShowcaseProductLayoutShimmer(
    modifier = modifier
) {
    // Three placeholder cards in a single row, using the same horizontal spacing and row padding
    // as the real grid.
    HorizontalGrid(
        content = { GameShimmerItem() },
        count = 3,
        rows = 1,
        modifier = Modifier
            .padding(top = contentPadding)
            .fillMaxWidth(),
        horizontalSpacing = itemSpacing,
        rowPadding = defaultShowcaseLayoutPaddingHorizontal
    )
}

@Composable
private fun GamesLayoutPreview() {
    InitiumTheme {
        GamesLayout(content = testItemGames(), onItemClick = {})
    }
}

@Composable
private fun GamesShimmerLayoutPreview() {
    InitiumTheme {
        GamesShimmerLayout()
    }
}

/**
 * Each item is a separate getTestGameItem result. The default of 4 lands on the centred,
 * space-between placement in GamesLayout.
 */
fun testItemGames(count: Int = 4): Games {
    return Games(
        header = gamesHeader,
        items = List(count) {
            getTestGameItem()
        }
    )
}
