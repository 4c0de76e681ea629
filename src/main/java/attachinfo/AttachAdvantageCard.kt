/*
 * Draws one advantage line of the attach-info sheet: a full-width box filled with the theme's
 * yellow decorative surface in the medium shape, holding a checkmark icon, an 8dp gap and the
 * given title in a vertically centered row.
 */
package attachinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import theme.AppTheme
import my.beeline.hub.R

@Composable
internal fun AttachAdvantageCard(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // yellow background rather than inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.decorative.yellow.surface, AppTheme.shapes.medium),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null content description the icon is treated as decorative, so accessibility
            // services read only the title beside it.
            Icon(
                painter = painterResource(R.drawable.ic_circle_checkmark_line_24),
                contentDescription = null,
                tint = AppTheme.colors.decorative.yellow.accent
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.titleStyle
            )
        }
    }
}
