package chat.notifications.ui

import androidx.compose.runtime.Composable
import notifications2.NotificationsViewModel.EmptyLayoutData

internal class LoadingItemContent(
    private val pendingState: EmptyLayoutData,
) {

    @Composable
    operator fun invoke() {
        // Shows the empty-state layout with the pending title and text.
        EmptyNotificationLayout(
            title = pendingState.title,
            text = pendingState.text,
        )
    }
}
