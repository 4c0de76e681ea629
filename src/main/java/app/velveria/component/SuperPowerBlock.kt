/*
 * Renders a tariff's super-power section as a column: an optional headline title, then a
 * horizontally scrolling row with one SuperPowerIconName chip per list entry, spaced 4dp apart.
 */
package app.velveria.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.tariff.SuperPowerBlock

@Composable
fun SuperPowerBlock(
    content: SuperPowerBlock,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = content.title
        // A null title and an empty title both skip the headline and its 8dp gap, so the chips
        // then start at the top of the column.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                style = AppTheme.typography.headline.copy(color = AppTheme.colors.label.primary),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        val list = content.superPowerList
        // With an empty list no LazyRow is composed at all, so a block with a null title and an
        // empty list draws nothing.
        if (list.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                items(content.superPowerList) { SuperPowerIconName(it) }
            }
        }
    }
}
