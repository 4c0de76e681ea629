/*
 * A stateless composable: everything it shows comes from its parameters and the AppTheme colours
 * and typography, so callers can change it only through title, subtitle, icon, onClick and
 * modifier.
 */
package app.ui.chatbot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme

/**
 * The catalog's entry to the chat bot: the icon slot, then the title with the subtitle under it;
 * a tap anywhere on the row calls onClick.
 */
@Composable
fun ChatBotLauncher(
    title: String,
    icon: @Composable () -> Unit,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so any padding it adds lies outside the click area.
    // The clickable covers the full width, including the icon and the gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon slot gets no size here, so its own content sets its width. The row centres it
        // vertically against the two text lines.
        icon()
        Spacer(Modifier.width(12.dp))
        Column {
            // The title uses the primary label colour and title style, and the subtitle uses the
            // secondary colour and body style.
            Text(
                text = title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
            )
            Text(
                text = subtitle,
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.body,
            )
        }
    }
}
