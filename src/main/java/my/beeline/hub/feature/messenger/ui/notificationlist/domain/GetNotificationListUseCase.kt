package my.beeline.hub.feature.messenger.ui.notificationlist.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem

/**
 * The notification categories of the held sub-account, as rows of the notification list. FTTB
 * subscribers only get the category with id 1.
 */
class GetNotificationListUseCase(
    private val repository: NotificationsRepository,
    private val accountHolder: AccountHolder,
    private val messagesMapper: MessagesMapper,
    private val preferences: Preferences,
) {
    sealed interface Result {
        data class Success(val categoryItems: List<NotificationItem.Category>) : Result
        data object Error : Result
    }

    suspend fun execute(): Result = try {
        val categories = messagesMapper
            .mapToCategoriesModel(repository.getCategoriesInfo(accountHolder.subAccount))
            .categories
            .filter { !preferences.isFttb || it.id == 1L }
        Result.Success(
            categories.map {
                NotificationItem.Category(
                    id = it.id,
                    title = it.title,
                    text = it.text,
                    category = it.category,
                    unreadNotifications = it.unreadNotifications,
                    lastNotificationDate = it.lastNotificationDate,
                    imageUrl = it.imageUrl,
                )
            }
        )
    } catch (e: Exception) {
        Result.Error
    }
}
