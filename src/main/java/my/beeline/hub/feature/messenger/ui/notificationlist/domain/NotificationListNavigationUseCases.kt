/*
 * Bundles the notification list's two navigation use cases into one injectable holder.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.domain

class NotificationListNavigationUseCases(
    val navigateToOnlineChat: NavigateToOnlineChatUseCase,
    val navigateToNotificationCategory: NavigateToNotificationCategoryUseCase,
)
