/*
 * Draws a chat header row with the partner's avatar, name and an optional status line, taking both
 * the partner and the status text from ChatComponent.State. Tapping anywhere on the row calls
 * onToolbarClick. The name and status colors default to theme values but can be overridden.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent
import my.beeline.hub.feature.messenger.ui.contacts.NotAvailable

/**
 * Default colors are read from InitiumTheme when the function is called, so callers may pass their
 * own.
 */
@Composable
internal fun MessengerToolbar(
    state: ChatComponent.State,
    modifier: Modifier = Modifier,
    nameColor: Color = InitiumTheme.colors.textColors.primary,
    offlineColor: Color = NotAvailable,
    onlineColor: Color = InitiumTheme.colors.textColors.informative,
    onToolbarClick: () -> Unit,
) {
    // Draws nothing, not even an empty row, until the state holds a partner.
    val partner = state.partner ?: return
    // Because clickable wraps fillMaxWidth, the tap target spans the full row width.
    Row(
        modifier = modifier
            .clickable(onClick = onToolbarClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MessengerAvatar(partner.fullName)
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Center,
        ) {
            // maxLines = 1 keeps a long name to a single line.
            Text(
                text = partner.fullName,
                color = nameColor,
                fontSize = 16.sp,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium,
            )
            // The status line is shown only when profileStatus is non-null; its color is
            // onlineColor when isOnline is true, otherwise offlineColor.
            state.profileStatus?.let {
                Text(
                    text = it,
                    modifier = Modifier.height(18.dp),
                    color = if (partner.isOnline) onlineColor else offlineColor,
                    fontSize = 13.sp,
                    style = InitiumTheme.typography.subtitle1,
                )
            }
        }
    }
}

/**
 * The preview wraps an empty theme block and renders no toolbar.
 */
@Composable
private fun MessengerToolbarPreview() {
    InitiumTheme {
    }
}
