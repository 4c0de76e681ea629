/*
 * Pairs a notification with the top-left and bottom-end offsets of its item; the screen passes it
 * to the action menu layout.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.ui.geometry.Offset
import my.beeline.hub.feature.messenger.api.model.notifications.Notification

data class NotificationSelectionInfo(
    val notification: Notification,
    val leftTopCoordinate: Offset,
    val bottomEndCoordinate: Offset
)
