/*
 * Renders one usage category from an ExtraPackageView.UsageItem in three stacked parts: a top row
 * with the name and the limit, an optional progress bar, and a bottom row with subtitle, due date
 * and a "current / max" figure. Left-hand texts take 60% of the row width, and a weighted Spacer
 * pushes the value texts to the right edge. Each text is skipped when its field is null. The bar
 * depends only on showProgress.
 */
package app.priceplan.usages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks2.UtilityHelpers
import app.designsystem.progressindicator.LinearProgressIndicator
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import extrapackage.ExtraPackageView
import style.ProgressFill

@Composable
fun B2BPricePlanUsageByCategoryContent(
    item: ExtraPackageView.UsageItem,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Title row with max value
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Title (60% width)
            if (item.name != null) {
                // fillMaxWidth(0.6f) takes 60% of the row's width, and maxLines caps long names at
                // three lines so the limit text keeps its place.
                Text(
                    text = item.name,
                    modifier = Modifier.fillMaxWidth(0.6f),
                    color = AppTheme.colors.label.primary,
                    maxLines = 3,
                    style = AppTheme.typography.body1
                )
            }
            
            // The weighted spacer takes whatever width is left. The limit therefore stays at the
            // right edge even when the name is null and the spacer fills the row.
            Spacer(modifier = Modifier.weight(1f))
            
            if (item.maxValue != null) {
                Text(
                    text = item.maxValue,
                    modifier = Modifier.padding(start = 8.dp),
                    color = if (item.currentValue != null) {
                        AppTheme.colors.label.primary
                    } else {
                        AppTheme.colors.label.disabled
                    },
                style = AppTheme.typography.body1
                )
            }
        }
        
        // Progress bar (if showProgress is true)
        if (item.showProgress) {
            LinearProgressIndicator(
                progress = item.progress ?: 0f,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                brush = ProgressFill.Solid(AppTheme.colors.brand.primary.bright),
                trackColor = AppTheme.colors.surface.on.defaultColor.lvl1
            )
        }
        
        // Bottom row with subtitle and due date
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The subtitle and due date stack in a column capped at 60% width, which matches the
            // name above so both left-hand texts line up.
            Column(
                modifier = Modifier.fillMaxWidth(0.6f)
            ) {
                if (item.subtitle != null) {
                    Text(
                        text = item.subtitle,
                        color = AppTheme.colors.label.paragraph,
                        style = AppTheme.typography.body2
                    )
                }
                
                if (item.dueDate != null) {
                    Text(
                        text = item.dueDate,
                        modifier = Modifier.padding(top = 4.dp),
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.caption
                    )
                }
            }
            
            Spacer(modifier = Modifier.weight(1f))
            
            // Current value / max value text
            if (item.currentValue != null) {
                // Shown only when currentValue is present. For example, "3 GB" with maxValue "10
                // GB" gives "3 GB / 10 GB". A null maxValue is replaced by "", so the text ends
                // with " / ".
                Text(
                    text = UtilityHelpers.concatThree(
                        item.currentValue,
                        " / ",
                        item.maxValue ?: ""
                    ),
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppTheme.colors.label.paragraph,
                    style = AppTheme.typography.label
                )
            }
        }
    }
}
