/*
 * Models the closed set of hub list entries, so a `when` over HubItem can cover every case without
 * an else branch.
 */
package app.partners.model

sealed interface HubItem {
    data class Category(
        val id: Long,
        val title: String,
        val text: String?,
        val category: String,
        val unreadNotifications: Int,
        val lastNotificationDate: String?,
        val imageUrl: String?
    ): HubItem

    data class OnlineChat(
        val title: String,
        val text: String
    ): HubItem

    /**
     * A singleton with no data, so every placeholder is the same instance.
     */
    object Placeholder: HubItem
}
