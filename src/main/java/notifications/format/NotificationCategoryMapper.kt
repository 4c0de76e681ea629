/*
 * Turns a categories response into MessageCategories for display, dropping any category without an
 * id, title or category label. Each kept item carries its last message text, its last message date
 * reformatted as day.month.year, and an unread count shortened for display.
 */
package notifications.format

import my.beeline.hub.data.notifications.models.CategoriesResponse
import localization.Translator
import messages.MessageCategories
import messages.MessageCategory
import notifications.format.DateFormatter.Companion.formatWithPattern
import notifications.format.DateFormatter.Companion.parseUtcDate

class NotificationCategoryMapper(
    private val formatter: DateFormatter,
    private val resourceProvider: Translator
) {
    fun toCategories(response: CategoriesResponse): MessageCategories {
        val items = response.messageCategories.mapNotNull { category ->
            val id = category.id
            val title = category.name
            val unreadMessages = category.unreadMessages ?: 0
            // The timestamp is read as UTC and then formatted in the default zone; a missing or
            // unparsable createDate gives null, so lastNotificationDate stays null rather than
            // empty.
            val lastMessageDate = parseUtcDate(category.lastMessage?.createDate.orEmpty(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val formattedDate = lastMessageDate?.formatWithPattern("dd.MM.yyyy")
            val categoryIconUrl = category.iconUrl
            val categoryLabel = category.category
            if (id == null || title.isNullOrEmpty() || categoryLabel.isNullOrEmpty()) {
                null
            } else {
                val lastMessageText = category.lastMessage?.body.orEmpty()
                // A count of zero, including a missing count, shows nothing; counts below 100 show
                // the number itself and 100 or more show 99+.
                val displayUnreadMessages = when {
                    unreadMessages == 0 -> ""
                    unreadMessages < 100 -> "${category.unreadMessages}"
                    else -> "99+"
                }
                MessageCategory(
                    id = id,
                    title = title,
                    text = lastMessageText,
                    category = categoryLabel,
                    unreadNotifications = unreadMessages,
                    imageUrl = categoryIconUrl,
                    lastNotificationDate = formattedDate,
                    unreadNotificationsString = displayUnreadMessages
                )
            }
        }

        return MessageCategories(ArrayList(items))
    }
}
