/*
 * Contract for building a notifications destination from a category's id, name and unread message
 * count.
 */
package navigation

import notifications2.NotificationsActivityDestination

interface CategoryScreenFactory {
    fun create(args: CategoryArgs): NotificationsActivityDestination

    data class CategoryArgs(@JvmField val categoryId: Long, @JvmField val categoryName: String, @JvmField val unreadMessages: Int)
}
