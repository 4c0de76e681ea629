/*
 * Composable row showing firstText in heading style and secondText in body style, both in the
 * primary label colour.
 */
package app.velveria.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

@Composable
fun TariffCardText(
    firstText: String,
    secondText: String,
    modifier: Modifier = Modifier
) {
    // Keeps a fixed 4 dp gap and centres the texts vertically; the caller's modifier applies to
    // the row and to neither text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = firstText,
            style = AppTheme.typography.heading.copy(color = AppTheme.colors.label.primary)
        )
        Text(
            text = secondText,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.primary)
        )
    }
}
