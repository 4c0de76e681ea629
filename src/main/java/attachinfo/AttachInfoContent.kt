/*
 * Lays out one numbered step: a 24dp circle outlined in the secondary label color with the number
 * centered inside, a 12dp gap, then the title in primary label color and title style.
 */
package attachinfo

import androidx.compose.material.Text
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
internal fun AttachInfoContent(
    title: String,
    number: Int,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border is drawn on the box's own 24dp bounds with no fill, so only the ring shows
        // around the digit.
        Box(
            modifier = Modifier
                .size(24.dp)
                .border(2.dp, SolidColor(AppTheme.colors.label.secondary), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // This text sets no color or style, so it takes the surrounding Material defaults
            // instead of the theme label colors used for the title.
            Text(
                text = number.toString(),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = title,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.titleStyle
        )
    }
}
