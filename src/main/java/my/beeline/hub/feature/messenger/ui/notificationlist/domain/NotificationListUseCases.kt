/*
 * Bundles what the notification list needs: the category loading, unread count updates, the beta
 * check and the navigation use cases.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.domain

import my.beeline.hub.feature.messenger.domain.IsBetaEnabledUseCase

class NotificationListUseCases(
    val getNotificationList: GetNotificationListUseCase,
    val getUnreadCountUpdates: GetUnreadCountUpdatesUseCase,
    val isBeta: IsBetaEnabledUseCase,
    val navigation: NotificationListNavigationUseCases,
)
