/*
 * Builds a composable lambda that renders NotificationsLayout from the view model's
 * notificationsPager.
 */
package chat.notifications.ui

import androidx.compose.runtime.Composable
import notifications2.NotificationsViewModel

/**
 * isLoading comes from isDeleteDialogShown, and uiState is the value captured when the lambda is
 * built.
 */
fun NotificationsScreenContentLambda(
    notificationsViewModel: NotificationsViewModel,
    uiState: NotificationsViewModel.ViewState,
    onLinkNavigation: (Long, String) -> Unit,
): @Composable () -> Unit = {

    NotificationsLayout(content = notificationsViewModel.notificationsPager, notificationsViewModel = notificationsViewModel, onLinkNavigation = onLinkNavigation, isExtraBottomPaddingNeeded = uiState.isExtraBottomPaddingNeeded, isLoading = uiState.isDeleteDialogShown)
}
