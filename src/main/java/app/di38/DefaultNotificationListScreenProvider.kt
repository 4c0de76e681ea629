/*
 * Renders the notification list for the navigation layer: Content passes the given view model and
 * modifier to NotificationListContent with its boolean argument fixed at false.
 */
package app.di38

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chatbot.categories.ChatBotCategoriesViewModel
import navigation.ContentRenderer
import messenger.notificationlist.NotificationListContent

class DefaultNotificationListContentProvider : ContentRenderer {

    @Composable
    override fun Content(component: ChatBotCategoriesViewModel, modifier: Modifier) {
        NotificationListContent(component, false, modifier = modifier)
    }
}
