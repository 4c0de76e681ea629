/*
 * Opens one notification category: it asks the NotificationsScreenProvider for a screen built from
 * the category's id, name and unread count, and hands that screen to the Router's navigateTo.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.domain

import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import my.beeline.hub.navigation.Router

class NavigateToNotificationCategoryUseCase(
    private val router: Router,
    private val notificationsScreenProvider: NotificationsScreenProvider,
) {
    fun execute(id: Long, title: String, unreadCount: Int) {
        router.navigateTo(
            notificationsScreenProvider.getScreen(
                NotificationsScreenProvider.Args(categoryId = id, categoryName = title, unreadMessages = unreadCount)
            )
        )
    }
}
