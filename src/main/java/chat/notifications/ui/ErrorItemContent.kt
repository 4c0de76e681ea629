/*
 * Renders the empty-notification layout with the title and text of the given EmptyLayoutData; the
 * list shows it when refresh fails.
 */
package chat.notifications.ui

import androidx.compose.runtime.Composable
import notifications2.NotificationsViewModel.EmptyLayoutData

internal class ErrorItemContent(
    private val pendingState: EmptyLayoutData,
) {

    @Composable
    operator fun invoke() {
        EmptyNotificationLayout(
            title = pendingState.title,
            text = pendingState.text,
        )
    }
}
