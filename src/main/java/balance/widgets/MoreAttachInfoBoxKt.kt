/*
 * Shows an info card holding an icon, a 4dp gap and the caller's text in one row. The card fills
 * the width inside a Box that adds the caller's modifier and insets the card 16dp on each side. A
 * tap calls showAttachInfo only while enabled is true. When it is false, the card still renders in
 * the same way but ignores clicks.
 */
package balance.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.ui.cards.Card
import app.designsystem.theme.AppTheme
import designsystem.icon.Icon

@Composable
public fun MoreAttachInfoBox(
    modifier: Modifier = Modifier,
    text: String,
    showAttachInfo: () -> Unit,
    enabled: Boolean
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // clip comes before clickable and uses the same medium shape as the card, so the press
        // ripple stays inside the rounded corners.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .clickable(
                    enabled = enabled,
                    onClick = showAttachInfo
                ),
            shape = AppTheme.shapes.medium,
            backgroundColor = AppTheme.colors.background.elevated
        ) {
            Row(
                modifier = Modifier
                    .padding(8.dp)
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services announce only the text.
                Icon(
                    painter = painterResource(R.drawable.market_ui_ic_attach_info),
                    contentDescription = null,
                    tint = AppTheme.colors.label.secondary
                )
                // The spacer sets the gap between icon and text, and the Row's 8dp padding
                // surrounds both.
                Spacer(
                    modifier = Modifier
                        .width(4.dp)
                )
                Text(
                    text = text,
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.n
                )
            }
        }
    }
}
