/*
 * Shows a 24dp image loaded from the icon URL, followed by a label in display4 style. The two are
 * centred vertically with a 12dp gap.
 */
package app.showcase.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.design.component.ImageComponent
import app.theme.AppTheme

@Composable
fun LabeledIcon(
    label: String,
    icon: String,
    modifier: Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
    ) {
        ImageComponent(
            url = icon,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = label,
            style = AppTheme.typography.display4,
        )
    }
}
