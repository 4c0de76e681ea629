/*
 * Draws a full-width info banner with an outline info icon beside the deliveryOrderTime text, on a
 * rounded second-level surface colour.
 */
package delivery.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import designsystem.icon.Icon as IconComponent
import my.beeline.hub.R
import theme.AppTheme

@Composable
fun WarningComponent(deliveryOrderTime: String, modifier: Modifier = Modifier) {
    val rowBackground = AppTheme.colors.surface.on.defaultColor.lvl2
    val rowWarningShape = AppTheme.shapes.medium
    // The caller's modifier is applied first, outside everything else. Background comes before
    // padding, so the 12 dp inset sits inside the coloured shape.
    Row(
        modifier = modifier.fillMaxWidth().background(rowBackground, rowWarningShape).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, screen readers skip the icon and announce only the text.
        IconComponent(
            painter = painterResource(R.drawable.ic_info_outline_16),
            contentDescription = null
        )
        Text(
            text = deliveryOrderTime,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.caption
        )
    }
}
