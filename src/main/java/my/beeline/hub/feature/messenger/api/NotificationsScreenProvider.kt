/*
 * Builds a notifications Screen for one category from its id, display name and unread message
 * count.
 */
package my.beeline.hub.feature.messenger.api

import my.beeline.hub.navigation.Screen

interface NotificationsScreenProvider {
    data class Args(
        val categoryId: Long,
        val categoryName: String,
        val unreadMessages: Int
    )
    fun getScreen(args: Args): Screen
}
