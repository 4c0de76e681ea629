/*
 * Loads notification categories for the current sub-account and turns them into list items. The
 * repository fetches the raw response for the account from AccountHolder, the mapper converts it,
 * and the FTTB preference narrows the set. Each remaining MessageCategory is then copied field by
 * field into HubItem.Category, and any failure becomes a plain Error.
 */
package notificationlist

import messages.MessageCategory
import my.beeline.hub.coredata.accountprefs.AccountHolder
import app.partners.model.HubItem
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.preferences.Preferences
import notifications.format.NotificationCategoryMapper

class GetCategoriesUseCase(
    private val repository: NotificationsRepository,
    private val subAccountProvider: AccountHolder,
    private val categoriesMapper: NotificationCategoryMapper,
    private val preferences: Preferences
) {

    sealed interface CategoriesResult {
        data class Success(
            val categoryItems: ArrayList<HubItem.Category>
        ) : CategoriesResult

        object Error : CategoriesResult
    }

    suspend fun getCategories(): CategoriesResult {
        // Every Exception thrown by the account lookup, the repository, the mapper or the
        // preference read is caught and mapped to Error, which carries no cause.
        return try {
            val subAccount = subAccountProvider.subAccount
            val categoriesResponse = repository.getCategoriesInfo(subAccount = subAccount)
            // Entries that aren't MessageCategory are dropped in both branches. With isFttb and
            // ids 1, 2 and 5, only id 1 remains; with no id 1 at all, the result is an empty
            // Success.
            val categories = categoriesMapper.toCategories(response = categoriesResponse)
            // FTTB subscribers only get the category with message id 1
            val filteredCategories =
                if (preferences.isFttb) categories.categories.filterIsInstance<MessageCategory>().filter { it.id == 1L } else categories.categories.filterIsInstance<MessageCategory>()
            val categoryItems = filteredCategories.map {
                HubItem.Category(
                    id = it.id,
                    title = it.title,
                    text = it.text,
                    category = it.category,
                    unreadNotifications = it.unreadNotifications,
                    lastNotificationDate = it.lastNotificationDate,
                    imageUrl = it.imageUrl
                )
            }

            CategoriesResult.Success(
                categoryItems = ArrayList(categoryItems),
            )
        } catch (e: Exception) {
            CategoriesResult.Error
        }
    }
}
