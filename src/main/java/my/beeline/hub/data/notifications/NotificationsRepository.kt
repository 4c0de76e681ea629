/*
 * Fills in the account from AccountHolder on every call, so callers supply only the sub-account,
 * paging and ids. The account is read at call time, so a changed account applies to the next
 * request. The unread count is derived from the categories response rather than a separate
 * endpoint. The read and delete posts wrap the ids in ReadMessageIds.
 */
package my.beeline.hub.data.notifications

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.notifications.models.CategoriesResponse
import my.beeline.hub.data.notifications.models.NotificationCategoryDto
import my.beeline.hub.data.notifications.models.NotificationsResponse
import my.beeline.hub.data.notifications.models.ReadMessageIds

/**
 * Pass-through to NotificationsApi for the given sub-account of the held account. Failures reach
 * the caller as exceptions.
 */
class NotificationsRepository(
    private val api: NotificationsApi,
    private val accountHolder: AccountHolder
) {

    suspend fun getCategoriesInfo(subAccount: String): CategoriesResponse =
        api.getCategories(accountHolder.account, subAccount)

    suspend fun getNotifications(subAccount: String, page: Int, size: Int): NotificationsResponse =
        api.getNotifications(accountHolder.account, subAccount, page, size)

    /**
     * This overload shares its name with the flat listing and is chosen by the categoryId
     * parameter; it goes to the per-category endpoint.
     */
    suspend fun getNotifications(
        subAccount: String,
        categoryId: Long,
        page: Int,
        size: Int
    ): NotificationCategoryDto =
        api.getCategoryNotifications(accountHolder.account, subAccount, categoryId, page, size)

    /**
     * The sum of the categories' unread counts; a category without a count adds nothing.
     */
    suspend fun getUnreadNotificationsCount(subAccount: String): Int =
        getCategoriesInfo(subAccount).messageCategories.sumOf { it.unreadMessages ?: 0 }

    /**
     * For example, ids [3, 7] are posted as ReadMessageIds([3, 7]); an empty list is still sent.
     */
    suspend fun markAsReadNotifications(subAccount: String, ids: List<Long>) =
        api.markAsRead(accountHolder.account, subAccount, ReadMessageIds(ids))

    suspend fun deleteNotifications(subAccount: String, ids: List<Long>) =
        api.deleteNotifications(accountHolder.account, subAccount, ReadMessageIds(ids))
}
