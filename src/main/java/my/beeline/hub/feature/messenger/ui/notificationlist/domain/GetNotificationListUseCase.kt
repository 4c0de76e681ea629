/*
 * Fetches notification categories through a NotificationInteractor built here from the injected
 * repository, account holder, mapper and preferences, and copies each category field by field into
 * a NotificationItem.Category. Any exception from the fetch or the mapping becomes Result.Error,
 * so callers only branch on the two Result cases.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem
import my.beeline.hub.menu.chat.di.NotificationInteractor

/**
 * The notification categories of the held sub-account, as rows of the notification list: the
 * categories [NotificationInteractor.getCategories] gives (FTTB subscribers only get the one with id 1).
 */
class GetNotificationListUseCase(
    repository: NotificationsRepository,
    accountHolder: AccountHolder,
    messagesMapper: MessagesMapper,
    preferences: Preferences,
) {
    /**
     * Built once per use case instance, so every execute call goes through the same interactor.
     */
    private val interactor = NotificationInteractor(repository, accountHolder, messagesMapper, preferences)

    sealed interface Result {
        data class Success(val categoryItems: List<NotificationItem.Category>) : Result
        data object Error : Result
    }

    suspend fun execute(): Result = try {
        Result.Success(
            interactor.getCategories().categories.map {
                // Fields are copied one to one, with no filtering or reordering, so the list keeps
                // the interactor's order.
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
