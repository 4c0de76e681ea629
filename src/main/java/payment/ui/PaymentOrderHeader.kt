/*
 * Lays out a full-width row with 16dp vertical padding, holding a subtitle-styled label followed
 * by caller-supplied content, both vertically centered.
 */
package payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme

@Composable
internal fun PaymentOrderHeader(
    text: String,
    content: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content is measured first at its own size. As the only weighted child, the label then takes
    // all the remaining width whatever the 0.6 value is. Content receives a plain Modifier rather
    // than a weighted one.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                modifier = Modifier.weight(.6f),
                text = text,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.subtitle,
            )
            content(Modifier)
        }
    )
}
