package showcase3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util5.scrollModifier
import kotlin.math.ceil

/**
 * A composable grid that arranges items in rows stacked vertically.
 *
 * This composable supports custom arrangement, spacing, and alignment.
 *
 * @param itemCount Total number of items in the grid.
 * @param rowCount Number of rows in the grid.
 * @param columnCount Number of columns in the grid.
 * @param modifier Modifier to be applied to the grid layout.
 * @param verticalArrangementSpacing Spacing between rows.
 * @param horizontalSpacing Spacing between items in the same row.
 * @param rowPadding Horizontal padding for each row.
 * @param horizontalAlignment Horizontal alignment of the rows within the grid.
 * @param rowArrangement Arrangement of items within each row.
 * @param content Composable content for individual grid items. The composable function takes the index of the item as an argument.
 */
@Composable
fun CustomGrid(
    itemCount: Int,
    rowCount: Int,
    columnCount: Int,
    modifier: Modifier,
    verticalArrangementSpacing: Dp,
    horizontalSpacing: Dp,
    rowPadding: Dp,
    horizontalAlignment: Alignment.Horizontal,
    rowArrangement: Arrangement.Horizontal,
    content: @Composable (Int) -> Unit,
) {
    // Counts the items placed so far across all rows. Each row picks up where the previous one
    // stopped.
    var itemIndex = 0

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalArrangementSpacing),
        horizontalAlignment = horizontalAlignment
    ) {
        // Exactly rowCount rows are emitted. If rowCount is too small, later items are never
        // shown. If it is too large, the extra rows are empty but still take part in the spacing.
        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier
                    .padding(horizontal = rowPadding)
                    .fillMaxWidth(),
                horizontalArrangement = rowArrangement,
                verticalAlignment = R0.c_2.a_2.j,
            ) {
                // Cells past itemCount emit nothing, so the last row may be short. With 5 items
                // and 2 columns the rows hold 2, 2 and 1.
                repeat(columnCount) { columnIndex ->
                    // Render items until all items are placed
                    if (itemIndex < itemCount) {
                        content(itemIndex)
                        itemIndex++
                        // Add horizontal spacing between items in the same row
                        if (columnIndex != columnCount - 1 && itemIndex != itemCount) {
                            Spacer(modifier = Modifier.width(horizontalSpacing))
                        }
                    }
                }
            }
        }
    }
}

/**
 * A composable grid that arranges items horizontally based on specified parameters.
 *
 * Supports optional scrolling and fine-tuning of alignment and spacing.
 *
 * @param itemCount Total number of items in the grid.
 * @param columnCount Number of columns in the grid.
 * @param modifier Modifier to be applied to the grid layout.
 * @param scrollable Whether the grid is scrollable (default is false).
 * @param verticalArrangementSpacing Spacing between rows (default is 0).
 * @param horizontalSpacing Spacing between items in the same row (default is 0).
 * @param rowPadding Horizontal padding for each row (default is 0).
 * @param horizontalAlignment Horizontal alignment of the rows within the grid.
 * @param rowArrangement Arrangement of items within each row.
 * @param content Composable content for individual grid items. The composable function takes the index of the item as an argument.
 */
@Composable
fun HorizontalGrid(
    itemCount: Int,
    columnCount: Int,
    modifier: Modifier,
    scrollable: Boolean = false,
    verticalArrangementSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    rowPadding: Dp = 0.dp,
    horizontalAlignment: R0.e_2.a_2 = R0.c_2.a_2.n,
    rowArrangement: Arrangement.Horizontal = l0.b_2.g,
    content: @Composable (Int) -> Unit,
) {
    // Calculate the number of rows required
    val rowCount = ceil(itemCount.toDouble() / columnCount).toInt()

    // rowCount rounds up, so 7 items over 3 columns give 3 rows holding 3, 3 and 1. columnCount
    // must be positive. An itemCount of 0 gives no rows.
    CustomGrid(
        itemCount = itemCount,
        rowCount = rowCount,
        columnCount = columnCount,
        modifier = if (scrollable) modifier.scrollModifier(rememberScrollState(), false) else modifier,
        verticalArrangementSpacing = verticalArrangementSpacing,
        horizontalSpacing = horizontalSpacing,
        rowPadding = rowPadding,
        horizontalAlignment = horizontalAlignment,
        rowArrangement = rowArrangement,
        content = content,
    )
}
