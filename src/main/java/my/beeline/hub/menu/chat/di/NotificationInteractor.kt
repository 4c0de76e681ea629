/*
 * Wraps notification repository calls for the current sub-account and maps raw responses into
 * messenger models. Each method reads accountHolder.subAccount at call time, so a change of
 * account applies to the next call. Categories are narrowed by a preferences flag before being
 * returned.
 */
package my.beeline.hub.menu.chat.di

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import my.beeline.hub.feature.messenger.api.model.messages.MessageCategories

internal class NotificationInteractor(
    private val repository: NotificationsRepository,
    private val accountHolder: AccountHolder,
    private val messagesMapper: MessagesMapper,
    private val preferences: Preferences
) {

    suspend fun getCategories(): MessageCategories {
        val categories = messagesMapper.mapToCategoriesModel(repository.getCategoriesInfo(accountHolder.subAccount))
        // FTTB subscribers only see the category with id 1
        if (preferences.isFttb) {
            // Builds a new MessageCategories with only the filtered list; for ids 1, 2 and 3 only
            // 1 remains, and if none has id 1 the list is empty.
            return MessageCategories(categories.categories
                .filter { it.id == 1L })
        }
        return categories
    }

    /**
     * Since page has a default but pageSize does not, callers skipping page must pass pageSize by
     * name.
     */
    suspend fun getNotifications(page: Int = 1, pageSize: Int) =
        messagesMapper.mapToNotificationsModel(
            repository.getNotifications(accountHolder.subAccount, page, pageSize)
        )

    /**
     * Same paging as the overload above, limited to one category.
     */
    suspend fun getNotifications(categoryId: Long, page: Int = 1, pageSize: Int) =
        messagesMapper.mapToNotificationsModel(
            repository.getNotifications(accountHolder.subAccount, categoryId, page, pageSize)
        )

    // Failures of the next two calls are ignored
    suspend fun getUnreadNotificationsCount() {
        try {
            repository.getUnreadNotificationsCount(accountHolder.subAccount)
        } catch (e: Exception) {
        }
    }

    suspend fun markAsReadNotifications(readMessages: List<Long>) {
        try {
            repository.markAsReadNotifications(accountHolder.subAccount, readMessages)
        } catch (e: Exception) {
        }
    }

    suspend fun deleteNotifications(notificationsToDelete: List<Long>) {
        // Without a try block, repository exceptions reach the caller here.
        repository.deleteNotifications(accountHolder.subAccount, notificationsToDelete)
    }
}
