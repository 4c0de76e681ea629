/*
 * Derives the messages tab badge from two counts: unread notifications and unread chat messages.
 * Each result is an eagerly started StateFlow running in one private scope.
 */
package my.beeline.hub.feature.messenger.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService.BadgeCategory
import my.beeline.hub.feature.messenger.api.MessengerUnreadService

/**
 * The badge of the messages tab: the number of unread notifications, else a dot for unread chat
 * messages, else none.
 */
class InAppNotificationBadgeServiceImpl(
    unreadMessagesCountSource: UnreadMessagesCountSource,
    messengerUnreadService: MessengerUnreadService,
) : InAppNotificationBadgeService {
    /**
     * A SupervisorJob scope on Dispatchers.Default hosts every stateIn here; no code in this class
     * cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The notification count is shared once, starting at 0, and both hasNotificationDot and flow
     * read it. Chat counts come straight from messengerUnreadService.
     */
    private val notifications = unreadMessagesCountSource.unreadMessagesCount.stateIn(scope, SharingStarted.Eagerly, 0)

    override val hasNotificationDot: StateFlow<Boolean> =
        notifications.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)

    override val hasChatsDot: StateFlow<Boolean> =
        messengerUnreadService.count.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)

    override val flow: StateFlow<BadgeCategory> =
        combine(notifications, messengerUnreadService.count) { notificationCount, chatCount ->
            when {
                // Notifications take priority over chats. Counts 3 and 5 give Number("3"), counts
                // 0 and 5 give Dot, and counts 0 and 0 give None.
                notificationCount > 0 -> BadgeCategory.Number(notificationCount.toString())
                chatCount > 0 -> BadgeCategory.Dot
                else -> BadgeCategory.None
            }
        }.stateIn(scope, SharingStarted.Eagerly, BadgeCategory.None)
}
