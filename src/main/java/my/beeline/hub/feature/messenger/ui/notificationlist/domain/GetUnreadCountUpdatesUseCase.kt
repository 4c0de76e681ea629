package my.beeline.hub.feature.messenger.ui.notificationlist.domain

import kotlinx.coroutines.flow.Flow
import my.beeline.hub.data.notifications.UnreadMessagesCountSource

/**
 * The unread notification count, updated as pushes arrive.
 */
class GetUnreadCountUpdatesUseCase(private val unreadMessagesCountSource: UnreadMessagesCountSource) {
    fun execute(): Flow<Int> = unreadMessagesCountSource.unreadMessagesCount
}
