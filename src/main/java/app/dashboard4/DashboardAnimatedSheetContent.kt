/*
 * Shows a sticky notification item that fills the whole animated area; each item action goes to
 * DeliveryCallback together with its position and the screen's click handler.
 */
package app.dashboard4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colors.StickyNotification.StickyNotificationModel
import app.dashboard.DashboardAction
import app.buynumber.delivery.DeliveryCallback
import app.notification.NotificationOtherItem

/**
 * Called from the dashboard's AnimatedVisibility block, so it slides in and out with that
 * visibility.
 */
@Composable
internal fun AnimatedVisibilityScope.DashboardAnimatedSheetContent(
    contentState: StickyNotificationModel,
    onItemClick: (DashboardAction) -> Unit
) {
    NotificationOtherItem(
        content = contentState,
        action = { item, position ->
            DeliveryCallback(
                item = item,
                position = position,
                onItemClick = onItemClick
            )
        },
        modifier = Modifier.fillMaxSize()
    )
}
