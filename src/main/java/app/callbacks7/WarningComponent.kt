/*
 * Yellow notice banner that shows a delivery order time message next to an icon, in a full-width
 * row with a medium-shaped yellow background and 12dp padding, its items centered vertically 8dp
 * apart.
 */
package app.callbacks7

import androidx.compose.foundation.Image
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
import app.theme.AppTheme

@Composable
internal fun WarningComponent(
    deliveryOrderTime: String,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors.decorative.yellow
    val shapes = AppTheme.shapes.medium
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.fill, shape = shapes)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon loaded from a fixed resource id; the null content description makes
        // accessibility services skip it.
        Image(painter = painterResource(2131230912), contentDescription = null)
        // Uses the body style recolored to the primary label color; the text is shown exactly as
        // passed, with no formatting here.
        Text(
            text = deliveryOrderTime,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.primary)
        )
    }
}
