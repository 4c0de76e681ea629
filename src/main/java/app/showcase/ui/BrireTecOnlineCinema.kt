/*
 * Draws a titled section: the title sits above a wrapping row of 44dp images, one for each string
 * in items. Column and row spacing are both 12dp.
 */
package app.showcase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.collections.ImmutableList
import app.designsystem.text.Text
import app.design.component.ImageComponent
import app.theme.AppTheme
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun BrireTecOnlineCinema(
    title: String,
    items: ImmutableList<String>,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.display4,
        )
        // Images that do not fit on one line wrap to the next, with 12dp between lines.
        FlowRow(
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 12.dp,
        ) {
            for (item in items.value) {
                // Each image is placed in its own Column inside the flow row.
                Column {
                    ImageComponent(item, modifier = Modifier.size(44.dp))
                }
            }
        }
    }
}
