/*
 * Draws one selectable row with a leading icon, up to two lines of caller text and a trailing
 * chevron, on a rounded background. Only the background shade depends on isSelected.
 */
package velveria.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import designsystem.icon.Icon
import theme.AppTheme
import my.beeline.hub.R

@Composable
internal fun PriorityServiceComponent(text: String, modifier: Modifier, isSelected: Boolean) {
    val backgroundColor = if (isSelected) {
        AppTheme.colors.surface.on.defaultColor.lvl2
    } else {
        AppTheme.colors.surface.on.defaultColor.lvl1
    }
    // The caller's modifier comes first, so anything it adds sits outside the clip. Clip precedes
    // background so the fill follows the medium shape's corners, and padding comes last so the
    // 12.dp inset lies inside the colored area.
    Row(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(backgroundColor)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_28_additional_services),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        // weight(1f) hands the text all width left after the two 24.dp icons and the gaps. Longer
        // text wraps once and is then cut with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.primary),
        )
        // Zero-width slot; the weighted text takes the leftover width, which pins the chevron to
        // the end edge.
        Spacer(modifier = Modifier.size(0.dp))
        // spacedBy(8.dp) also spaces the zero-width Spacer, so the text and chevron end up 8 + 0 +
        // 8 = 16.dp apart, not 8.dp.
        Icon(
            painter = painterResource(R.drawable.ic_navigation_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.label.secondary,
        )
    }
}
