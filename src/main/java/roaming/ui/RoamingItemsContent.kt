/*
 * Draws one clickable row of a lazy list, chosen by index: the label at that position, with a
 * divider below each row except the last. The click lambda is remembered per callback and label,
 * so recomposition reuses it.
 */
package roaming.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.divider.Divider
import kotlinx.collections.immutable.ImmutableList
import app.designsystem.text.Text
import theme.AppTheme

internal class RoamingItemsContent(
    private val itemCountSource: ImmutableList<String>,
    private val labels: List<String>,
    private val onItemClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(_scope: Any?, index: Any?) {
        // The index must be valid for `labels`, yet the divider check uses the size of
        // `itemCountSource`, so the two lists are expected to match.
        val idx = index as Int
        val label = labels[idx]
        val onClick = remember(onItemClick, label) {
            { onItemClick(label) }
        }
        // Padding comes after clickable, so the 16dp top gap is part of the touch area.
        Column(modifier = Modifier.clickable(onClick = onClick).padding(top = 16.dp)) {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )
            // No divider after the last item
            if (idx < itemCountSource.lastIndex) {
                Divider(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
