/*
 * Loads one chat's notifications page by page for the Paging library, using page numbers that
 * start at 1 as keys. Each load asks the interactor for one page of pageSize items. The response's
 * first-page and last-page flags decide the neighbouring keys. Any exception is returned as an
 * error result instead of being thrown.
 */
package notifications2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import notification.di.NotificationsInteractor

class NotificationPagingSource(
    private val chatId: Long,
    private val notificationInteractor: NotificationsInteractor,
    private val pageSize: Int,
) : PagingSource<Int, Notification>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val page = params.key ?: 1
            val response = notificationInteractor.loadNotifications(chatId, page, pageSize)
            // For example, page 3 that is neither first nor last gives prevKey 2 and nextKey 4,
            // while a last page sets nextKey to null so appending stops.
            LoadResult.Page(
                response.notifications,
                prevKey = if (response.isFirstPage) null else page.minus(1),
                nextKey = if (!response.isLastPage) page.plus(1) else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // The lookup result is not used; a refresh always starts from the first page.
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        state.anchorPosition?.let {
            state.closestPageToPosition(it)
        }
        return null
    }
}
