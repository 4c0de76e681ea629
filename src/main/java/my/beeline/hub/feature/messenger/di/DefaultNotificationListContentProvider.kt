/*
 * Renders the notification list as Compose content by handing the caller's component and modifier
 * to the messenger's notification list composable.
 */
package my.beeline.hub.feature.messenger.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.messenger.api.NotificationListContentProvider
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListContent

class DefaultNotificationListContentProvider : NotificationListContentProvider {
    @Composable
    override fun Content(component: NotificationListComponent, visible: Boolean, modifier: Modifier) {
        // The visible flag is passed as showTopBar, so the list's top bar is drawn only while the
        // content is marked visible.
        NotificationListContent(
            component = component,
            showTopBar = visible,
            modifier = modifier,
        )
    }
}
