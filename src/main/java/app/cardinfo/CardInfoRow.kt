/*
 * Draws a full-width row on an elevated background with a one-line caption hint above one-line
 * body text on the left and a caller-supplied trailing slot on the right. The slot lambda receives
 * a Modifier already sized to 24dp and aligned to the end of its box, so the content must apply
 * that modifier to be placed there.
 */
package app.cardinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

@Composable
internal fun CardInfoRow(
        hint: String,
        text: String,
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        content: @Composable (Modifier) -> Unit
) {
    Row(
            modifier = modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background.elevatedColor, shape)
                    .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 8 and 1 split the width left after padding into nine parts: a 360dp row less
        // 32dp of padding leaves 328dp, giving the text about 291.6dp and the trailing box about
        // 36.4dp.
        Column(Modifier.weight(8f)) {
            Text(
                    text = hint,
                    color = AppTheme.colors.label.secondary,
                    maxLines = 1,
                    style = AppTheme.typography.caption
            )
            Spacer(Modifier.height(2.dp))
            Text(
                    text = text,
                    color = AppTheme.colors.label.primary,
                    maxLines = 1,
                    style = AppTheme.typography.body
            )
        }

        Box(Modifier.weight(weight = 1f, fill = true)) {
            content(Modifier.size(24.dp).align(Alignment.CenterEnd))
        }
    }
}
