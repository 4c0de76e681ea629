/*
 * Lays out service entries as a grid of equal-width cells: one row holds up to four items, and
 * more than four are split across two rows, with spacer cells filling the short end of the last
 * row. A tap goes to onItemClick when the item carries click data, otherwise to
 * onAllServicesItemClick with the item's id. A separate composable shows a shimmer placeholder
 * grid while data is loading.
 */
package app.services.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.services4.ServicesContainer
import app.shimmer.ScreenHorizontalPadding
import app.shimmer.ShimmerGrid
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import kotlin.math.ceil
import spacer.SpacerComponent

/**
 * Used as the vertical gap between rows and as the spacing of the shimmer grid, in dp, not as
 * padding.
 */
private const val padding = 16f
/**
 * Horizontal gap between cells within a row, in dp.
 */
private const val spacing = 4f

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ServicesShowcaseLayout(
    services: ServicesContainer,
    onItemClick: (ClickData) -> Unit,
    onAllServicesItemClick: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // With an empty list nothing is drawn, because the function returns before any layout is
    // emitted.
    val items = services.items.takeIf { it.isNotEmpty() } ?: return
    // More than four items are split across two rows
    val columns = if (items.size > 4) 2 else 1
    // Cells per row, rounded up. For example, 5 items give 2 rows of 3, which leaves one empty
    // slot at the end of the second row.
    val columnItems = ceil(items.size.toDouble() / columns).toInt()

    Column(
        verticalArrangement = Arrangement.spacedBy(padding.dp),
        modifier = modifier
    ) {
        repeat(columns) { column ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                repeat(columnItems) { row ->
                    val index = column * columnItems + row
                    // Slots past the last item become weighted spacers, so every cell in both rows
                    // keeps the same width.
                    if (index < items.size) {
                        val service = items[index]
                        // Items without click data fall back to the all-services callback, which
                        // takes the item's id as a String?.
                        ServiceGridItem(
                            service = service,
                            onItemClick = {
                                val clickData = service.clickData
                                if (clickData != null) onItemClick(clickData) else onAllServicesItemClick(service.id)
                            },
                            modifier = Modifier.weight(1f).semantics { testTagsAsResourceId = true }
                        )
                    } else {
                        SpacerComponent(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun ServicesShowcaseShimmerLayout(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // The grid spacing reuses the row gap of the real layout, and ServiceGridShimmerItem draws
        // each placeholder cell.
        ShimmerGrid(
            8,
            2,
            Modifier.padding(horizontal = ScreenHorizontalPadding).fillMaxWidth(),
            spacing = padding.dp
        ) {
            ServiceGridShimmerItem()
        }
    }
}
