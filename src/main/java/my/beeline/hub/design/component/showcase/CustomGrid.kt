/*
 * Lays out a given number of composable cells in rows inside a Column, filling each row left to
 * right in index order. CustomGrid takes explicit row and per-row counts. HorizontalGrid derives
 * cells per row from a fixed row count, and VerticalGrid derives the row count from a fixed number
 * of cells per row. Each wrapper can add a scroll modifier in its own direction. All three pass
 * the same content lambda the running cell index, starting at 0.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

@Composable
fun CustomGrid(
    count: Int,
    rows: Int,
    itemsPerRow: Int,
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    rowPadding: Dp = 0.dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    rowArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    content: @Composable (Int) -> Unit,
) {
    // Plain local counter shared by every row, not remembered, so each composition restarts
    // numbering at 0 and cells come out in row-major order.
    var index = 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = horizontalAlignment,
    ) {
        // The grid has rows × itemsPerRow slots, and slots past count stay empty, so the last row
        // may hold fewer cells.
        repeat(rows) {
            Row(
                modifier = Modifier
                    .padding(horizontal = rowPadding)
                    .fillMaxWidth(),
                horizontalArrangement = rowArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                repeat(itemsPerRow) { n ->
                    if (index < count) {
                        content(index)
                        index += 1
                        // A spacer goes only between two drawn cells, never after a row's last
                        // slot or after the final item; for example, with itemsPerRow = 4 and
                        // count = 6, the second row draws cells 4 and 5 with one spacer between
                        // them.
                        if (n != itemsPerRow - 1 && index != count) {
                            Spacer(modifier = Modifier.width(horizontalSpacing))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun HorizontalGrid(
    count: Int,
    rows: Int,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    rowPadding: Dp = 0.dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    rowArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    content: @Composable (Int) -> Unit,
) {
    // Rounds up so every item fits in the given rows: 21 items in 3 rows gives 7 per row, while 22
    // gives ceil(7.33) = 8, so the rows hold 8, 8 and 6.
    val itemsPerRow = ceil(count.toDouble() / rows).toInt()

    CustomGrid(
        count = count,
        rows = rows,
        itemsPerRow = itemsPerRow,
        modifier = if (scrollable) {
            // Lets rows grow wider than the parent. rememberScrollState keeps the offset across
            // recompositions.
            modifier.horizontalScroll(rememberScrollState())
        } else {
            modifier
        },
        verticalSpacing = verticalSpacing,
        horizontalSpacing = horizontalSpacing,
        rowPadding = rowPadding,
        horizontalAlignment = horizontalAlignment,
        rowArrangement = rowArrangement,
        content = content,
    )
}

@Composable
fun VerticalGrid(
    count: Int,
    itemsPerRow: Int,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    rowArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    content: @Composable (Int) -> Unit,
) {
    // Rounds up so a partial last row is kept: 10 items at 3 per row gives 4 rows, and the last
    // row holds only index 9.
    val rows = ceil(count.toDouble() / itemsPerRow).toInt()
    // rowPadding is not forwarded, so rows use CustomGrid's default of 0.dp.
    CustomGrid(
        count = count,
        rows = rows,
        itemsPerRow = itemsPerRow,
        modifier = if (scrollable) {
            modifier.verticalScroll(rememberScrollState())
        } else {
            modifier
        },
        verticalSpacing = verticalSpacing,
        horizontalSpacing = horizontalSpacing,
        horizontalAlignment = horizontalAlignment,
        rowArrangement = rowArrangement,
        content = content,
    )
}

/**
 * Sample of two 21-item, 3-row grids (7 cells per row): the first is fitted to full width, and the
 * second scrolls with 16/10 dp spacing and start alignment.
 */
@Composable
private fun GridPreview() {
    Column {
        HorizontalGrid(
            count = 21,
            rows = 3,
            modifier = Modifier.fillMaxWidth(),
        ) { index ->
            BasicText(text = index.toString())
        }
        Spacer(modifier = Modifier.height(30.dp))
        HorizontalGrid(
            count = 21,
            rows = 3,
            scrollable = true,
            verticalSpacing = 16.dp,
            horizontalSpacing = 10.dp,
            horizontalAlignment = Alignment.Start,
        ) { index ->
            BasicText(text = index.toString())
        }
    }
}
