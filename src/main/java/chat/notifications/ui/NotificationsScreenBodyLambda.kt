/*
 * Builds a composable body lambda that applies the padding it receives, fills the space and
 * renders NotificationsScreenContent.
 */
package chat.notifications.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import notifications2.NotificationsViewModel

/**
 * uiState is read inside the lambda, so each call uses the latest view state rather than the state
 * at creation.
 */
fun NotificationsScreenBodyLambda(
    notificationsViewModel: NotificationsViewModel,
    onLinkNavigation: (Long, String) -> Unit,
    uiState: MutableState<NotificationsViewModel.ViewState>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->

    NotificationsScreenContent(notificationsViewModel, uiState.value, onLinkNavigation, modifier = Modifier.padding(paddingValues = paddingValues).fillMaxSize())
}
