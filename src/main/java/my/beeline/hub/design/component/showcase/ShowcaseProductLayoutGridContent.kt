/*
 * Builds a single-row, scrollable HorizontalGrid with count 7, 10 dp spacing and start alignment,
 * and draws each item with ShowcaseProductLayoutIndexBox using the index the grid passes in.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ShowcaseProductLayoutGridContent() {
    HorizontalGrid(
        count = 7,
        rows = 1,
        modifier = Modifier,
        scrollable = true,
        horizontalSpacing = 10.dp,
        horizontalAlignment = Alignment.Start,
        content = { ShowcaseProductLayoutIndexBox(it) },
    )
}
