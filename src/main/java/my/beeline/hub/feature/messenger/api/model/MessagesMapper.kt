/*
 * Turns notification API responses into messenger view models. DateFormatter does the date parsing
 * and display strings, and LocalizationManager supplies fallback button text. Category lists
 * become MessageCategory items with a last-message date and an unread badge string. Notification
 * responses become Notification items plus paging flags. Items missing required fields are dropped
 * rather than failing the whole mapping. The per-category mapper walks its page from the end and
 * carries the previous item's date forward to decide which items start a new day.
 */
package my.beeline.hub.feature.messenger.api.model

import java.util.Calendar
import java.util.Date
import my.beeline.hub.data.notifications.models.CategoriesResponse
import my.beeline.hub.data.notifications.models.NotificationCategoryDto
import my.beeline.hub.data.notifications.models.NotificationsResponse
import my.beeline.hub.feature.messenger.api.model.messages.MessageCategories
import my.beeline.hub.feature.messenger.api.model.messages.MessageCategory
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import my.beeline.hub.feature.messenger.api.model.notifications.Notifications
import my.beeline.hub.localization.LocalizationManager

class MessagesMapper(
    private val dateFormatter: DateFormatter,
    private val localizationManager: LocalizationManager
) {

    /**
     * Each DTO yields a category only when it has an id, a non-empty name and a non-empty category
     * value. All other DTOs are dropped by mapNotNull.
     */
    fun mapToCategoriesModel(response: CategoriesResponse): MessageCategories {
        return MessageCategories(
            response.messageCategories.mapNotNull { categoryDto ->
                val id = categoryDto.id
                val name = categoryDto.name
                val icon = categoryDto.category
                // A missing unread count is treated as 0, both for the number and for the badge
                // text below.
                val unreadCount = categoryDto.unreadMessages ?: 0
                val lastMessage = categoryDto.lastMessage
                // The server timestamp is reformatted to dd.MM.yyyy. The result is null when there
                // is no last message, no create date, or the text does not parse.
                val lastMessageDate = lastMessage?.createDate?.let {
                    dateFormatter.reformatDateString(
                        it,
                        DateFormatter.FORMAT_SERVER,
                        DateFormatter.FORMAT_DATE
                    )
                }

                when {
                    id != null && name != null && name.isNotEmpty() && icon != null && icon.isNotEmpty() -> {
                        // A missing last message or body gives empty preview text, not null.
                        val lastMessageBody = categoryDto.lastMessage?.body ?: ""
                        MessageCategory(
                            id = id,
                            title = name,
                            text = lastMessageBody,
                            category = icon,
                            unreadNotifications = unreadCount,
                            imageUrl = categoryDto.iconUrl,
                            lastNotificationDate = lastMessageDate,
                            unreadNotificationsString = when {
                                // Badge text works like this: 0 shows nothing, 1 to 99 shows the
                                // count, and 100 or more is capped, so 150 gives 99+.
                                unreadCount == 0 -> ""
                                unreadCount < 100 -> categoryDto.unreadMessages.toString()
                                else -> "99+"
                            }
                        )
                    }
                    else -> null
                }
            }
        )
    }


    /**
     * Flattens the pages of every category group into one list. A group with no page or no content
     * adds nothing.
     */
    fun mapToNotificationsModel(response: NotificationsResponse): Notifications {
        val notifications = response.notificationsContent.flatMap { notContent ->
            notContent.notificationsPage?.content?.mapNotNull { notificationDto ->
                val id = notificationDto.messageId
                val category = notContent.category

                // The date is parsed once here and reused for both the time string and the date
                // string.
                val createDateParsed = notificationDto.createDate?.let {
                    dateFormatter.parseStringToDate(it, DateFormatter.FORMAT_SERVER)
                }

                when {
                    // An item needs a message id, a group category and a create date string. If
                    // that string fails to parse, the item is still kept with an empty time and a
                    // null date.
                    id != null && category != null && notificationDto.createDate != null -> {
                        // The title is the group's category value, not a field of the notification
                        // DTO.
                        Notification(
                            id = id,
                            title = category,
                            time = when {
                                createDateParsed != null -> dateFormatter.dateToChatFormatString(
                                    createDateParsed,
                                    DateFormatter.FORMAT_TIME
                                )
                                else -> ""
                            },
                            message = notificationDto.body ?: "",
                            actionButtonText = notificationDto.buttonText ?: localizationManager.getString(
                                "default.notification.button"
                            ),
                            date = createDateParsed?.let {
                                dateFormatter.dateToChatFormatString(
                                    it,
                                    DateFormatter.FORMAT_DATE
                                )
                            },
                            imageUrl = notificationDto.imageUrl,
                            actionUrl = notificationDto.deepLink,
                            isFirstOnThisDay = createDateParsed != null && !isSameDay(
                                createDateParsed,
                                createDateParsed
                            ),
                            isRead = notificationDto.isRead ?: true
                        )
                    }
                    else -> null
                }
            }.orEmpty()
        }

        // Paging data comes only from the first group's page, even though items are taken from all
        // groups.
        val paginationInfo = response.notificationsContent.firstOrNull()?.notificationsPage

        return if (paginationInfo != null) {
            // Missing page fields default to page 1 and to both first page and last page being
            // true.
            Notifications(
                notifications = notifications,
                pageNumber = paginationInfo.number ?: 1,
                isLastPage = paginationInfo.last ?: true,
                isFirstPage = paginationInfo.first ?: true
            )
        } else {
            // Without any group, the paging fields are left to the Notifications defaults.
            Notifications(notifications = notifications)
        }
    }

    /**
     * Maps one category's page. The result keeps the DTO order, but day boundaries are computed by
     * walking the page from the last item to the first.
     */
    fun mapToNotificationsModel(response: NotificationCategoryDto): Notifications {
        // Holds the date of the kept item processed just before the current one. It is changed
        // inside the mapNotNull lambda, so the result depends on items being processed one at a
        // time in order.
        var lastStaticDate: Date? = null
        // asReversed gives a reversed view without copying, and the second asReversed restores the
        // original order in the result.
        val notifications = response.notificationsPage?.content.orEmpty().asReversed()
            .mapNotNull { notificationDto ->
                val id = notificationDto.messageId
                val category = response.category
                val dateOfCreate = notificationDto.createDate

                when {
                    // Items lacking an id, a non-empty response category or a non-empty create
                    // date are dropped and leave lastStaticDate unchanged.
                    id != null && category != null && category.isNotEmpty()
                            && dateOfCreate != null && dateOfCreate.isNotEmpty() -> {
                        val dateOfCreateDate =
                            dateFormatter.parseStringToDate(dateOfCreate, DateFormatter.FORMAT_SERVER)
                        // True when this item's day differs from the previous item's day, or from
                        // today for the first item processed. Example for a page [A on day 2, B on
                        // day 1, C on day 1], processed as C, B, A: C is true unless it is from
                        // today, B compared with C gives false, and A compared with B gives true.
                        val isMessageToday =
                            dateOfCreateDate != null && !isSameDay(
                                dateOfCreateDate,
                                lastStaticDate ?: Date()
                            )
                        val dateOfCreateString =
                            dateOfCreateDate?.let {
                                dateFormatter.dateToChatFormatString(
                                    it,
                                    DateFormatter.FORMAT_TIME
                                )
                            }
                                ?: ""
                        val dateOfCreateDateString =
                            dateOfCreateDate?.let {
                                dateFormatter.dateToChatFormatString(
                                    it,
                                    DateFormatter.FORMAT_DATE
                                )
                            }
                                ?: ""
                        // An unparseable date keeps the previous value, so the next item is still
                        // compared with the last known day.
                        val date = dateOfCreateDate ?: lastStaticDate

                        lastStaticDate = date

                        Notification(
                            id = id,
                            title = notificationDto.title ?: "",
                            time = dateOfCreateString,
                            message = notificationDto.body ?: "",
                            actionButtonText = notificationDto.buttonText ?: localizationManager.getString(
                                "default.notification.button"
                            ),
                            date = dateOfCreateDateString,
                            imageUrl = notificationDto.imageUrl,
                            actionUrl = notificationDto.deepLink,
                            isFirstOnThisDay = isMessageToday,
                            isRead = notificationDto.isRead ?: true
                        )
                    }

                    else -> null
                }
            }.asReversed()

        // Paging fields default the same way as in the other overload: page 1, first page true,
        // last page true.
        return Notifications(
            notifications = notifications,
            pageNumber = response.notificationsPage?.number ?: 1,
            isLastPage = response.notificationsPage?.last ?: true,
            isFirstPage = response.notificationsPage?.first ?: true
        )
    }

    companion object {
        /**
         * Compares day-of-year and year in the device default time zone. The year check is needed
         * because the same day-of-year occurs in every year.
         */
        private fun isSameDay(date: Date, date2: Date): Boolean {
            val calendar1: Calendar = Calendar.getInstance()
            calendar1.time = date
            val calendar2: Calendar = Calendar.getInstance()
            calendar2.time = date2
            return (calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
                    && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR])
        }
    }

}
