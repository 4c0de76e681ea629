/*
 * Lays out a best-moments rail inside a showcase product layout that shows the rail header and an
 * "All" action. The body is a horizontally scrolling row of TalroVoBestMomentsItem cells spaced 12
 * dp apart. A cell click passes the tapped highlight up, and the header click passes the header.
 * The preview header and the six copies of PreviewHighlight at the end are sample data.
 */
package app.showcase.talrovo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sport.model.Highlight
import app.sport.model.RailItems
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import showcase3.defaultSpacing

private val LayoutSpacing = 12.dp

/**
 * Лучшие моменты
 *
 * Слой с заголовком и списком ячеек.
 *
 * @param railItems Заголовок и лучшие моменты.
 * @param onItemClick Нажатие на ячейку.
 * @param onAllItemCLick Нажатие на «Все» в заголовке.
 * @param modifier Модификатор.
 * @param spacing Горизонтальный отступ.
 */
@Composable
fun TalroVoBestMomentLayout(
    railItems: RailItems,
    onItemClick: (Highlight) -> Unit,
    onAllItemCLick: (header: LayoutHeader) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = defaultSpacing,
) {

    val items = railItems.items
    val header = railItems.header

    // Returning early also skips the header and background, so a rail with no highlights takes up
    // no space.
    if (items.isEmpty()) return

    ShowcaseProductLayout(
        header = header,
        modifier = modifier.background(color = InitiumTheme.colors.background.lvl1.lvl2, RectangleShape),
        onAllClick = { onAllItemCLick(header) },
        horizontalPadding = spacing,
    ) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(LayoutSpacing)) {
            // Each cell gets its own lambda that captures its highlight, so onItemClick receives
            // the item that was tapped.
            items(items) { highlight ->
                TalroVoBestMomentsItem(
                    highlight = highlight,
                    onItemClick = { onItemClick(highlight) },
                )
            }
        }
    }
}

private val previewHeader = LayoutHeader(
    "Лучшие моменты 2 тура", true, "Все", "123"
)

/**
 * The initial capacity of 6 matches the repeat count, so the list does not resize while it fills.
 */
private val previewItems = ArrayList<Highlight>(6).apply {
    repeat(6) {
        add(PreviewHighlight)
    }
}
