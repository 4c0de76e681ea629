/*
 * Shows the notification list's title straight from state.title in the h4 style and primary text
 * colour, with no line limit, so a long title wraps.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent

/**
 * Title of the notification list's top bar.
 */
@Composable
internal fun NotificationListTopBar(state: NotificationListComponent.State) {
    Text(
        text = state.title,
        style = InitiumTheme.typography.h4.copy(color = InitiumTheme.colors.textColors.primary),
    )
}
