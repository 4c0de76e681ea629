/*
 * Shows a rounded card with two label-and-value rows, the service price and the current balance.
 * The labels come from localization and the values from the caller. The column's lvl1 background
 * shows through the 1dp gaps between the lvl2 rows, forming thin dividers between them.
 */
package gigabyte.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme
import syrilix.SyriLixComponent.Localization

@Composable
fun InfoCard(
    localization: Localization,
    servicePriceLabel: Int,
    currentBalanceLabel: String,
    modifier: Modifier
) {
    val surface = AppTheme.colors.surface.on.defaultColor
    val labels = AppTheme.colors.label
    Column(
        modifier = modifier.clip(AppTheme.shapes.medium).background(surface.lvl1),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Through weight, the label takes all the leftover width and pushes the end-aligned value
        // to the right edge; the second row uses the same layout.
        Row(
            modifier = Modifier.fillMaxWidth().background(surface.lvl2).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = localization.servicePrice,
                color = labels.secondary,
                style = AppTheme.typography.caption,
                modifier = Modifier.weight(1f)
            )
            // The integer price is printed as is, followed by a space and a fixed sign, with no
            // grouping or number formatting applied.
            Text(
                text = "$servicePriceLabel \u20B8",
                color = labels.primary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.title
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().background(surface.lvl2).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = localization.currentBalance,
                color = labels.secondary,
                style = AppTheme.typography.caption,
                modifier = Modifier.weight(1f)
            )
            // The balance arrives already formatted as a string and is shown unchanged, unlike the
            // price above, which is built from an Int here.
            Text(
                text = currentBalanceLabel,
                color = labels.primary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.title
            )
        }
    }
}
