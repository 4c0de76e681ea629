/*
 * Wraps the notifications repository so that every call is made for the account holder's current
 * sub-account, read fresh on each call. Loaded responses are converted into a page model by the
 * messages mapper. Mark-as-read catches and drops any Exception, while delete and load let
 * repository errors reach the caller.
 */
package notification.di

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.feature.messenger.api.model.notifications.Notifications as NotificationsPage
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.feature.messenger.api.model.MessagesMapper

class NotificationsInteractor(
    val repository: NotificationsRepository,
    val accountProvider: AccountHolder,
    val converter: MessagesMapper
) {

    /**
     * Best-effort: callers get no signal of success or failure, and the id list goes to the
     * repository unchanged, even when empty.
     */
    suspend fun markAsRead(notificationIds: List<Long>) {
        try {
            repository.markAsReadNotifications(
                accountProvider.subAccount,
                notificationIds
            )
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    /**
     * With no try/catch, any repository exception is thrown to the caller.
     */
    suspend fun deleteNotifications(notificationIds: List<Long>) {
        repository.deleteNotifications(
            accountProvider.subAccount,
            notificationIds
        )
    }

    /**
     * Unlike markAsRead, failures here propagate to the caller.
     */
    suspend fun loadNotifications(id: Long, page: Int, size: Int): NotificationsPage {
        val response = repository.getNotifications(
            accountProvider.subAccount,
            id,
            page,
            size
        )
        // The raw response is mapped into a NotificationsPage by the messages mapper.
        return converter.mapToNotificationsModel(response)
    }

}
