/*
 * Lets callers embed the notification list as Compose content driven by a
 * NotificationListComponent, passing through an enabled flag and a layout Modifier.
 */
package my.beeline.hub.feature.messenger.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent

interface NotificationListContentProvider {

    @Composable
    fun Content(
        component: NotificationListComponent,
        enabled: Boolean,
        modifier: Modifier
    )

}
