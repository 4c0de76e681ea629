/*
 * Supplies the notifications screen for the messenger feature by wrapping NotificationsActivity in
 * a navigation screen. The provider's args are copied field by field into the activity's args.
 */
package my.beeline.hub.menu.chat.di

import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivity
import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivityArgs
import my.beeline.hub.navigation.BeeActivityScreen
import my.beeline.hub.navigation.Screen

class DefaultNotificationsScreenProvider : NotificationsScreenProvider {

    override fun getScreen(args: NotificationsScreenProvider.Args) : Screen {
        // The intent is built only when the screen is launched, so no context is needed when
        // getScreen is called.
        return BeeActivityScreen { context ->
            NotificationsActivity.getNewIntent(
                context = context,
                args = NotificationsActivityArgs(
                    categoryId = args.categoryId,
                    categoryName = args.categoryName,
                    unreadMessages = args.unreadMessages
                )
            )
        }
    }
}
