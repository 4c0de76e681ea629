/*
 * Loads one category's notifications page by page for the Paging library, using 1-based page
 * numbers as keys and a fixed page size for each request to the interactor. The response's
 * first-page and last-page flags set the page boundaries, and any exception becomes an error
 * result instead of being thrown.
 */
package my.beeline.hub.menu.chat.ui.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import my.beeline.hub.menu.chat.di.NotificationInteractor

internal class NotificationPagingSource(
    private val categoryId: Long,
    private val notificationInteractor: NotificationInteractor,
    private val pageSize: Int,
) : PagingSource<Int, Notification>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        return try {
            // A null key means the initial load, so it starts at page 1; for example, loading page
            // 3 gives prevKey 2 and nextKey 4 unless the response marks that edge.
            val nextPage = params.key ?: 1
            val response = notificationInteractor.getNotifications(
                categoryId,
                nextPage,
                pageSize,
            )
            LoadResult.Page(
                data = response.notifications,
                prevKey = if (response.isFirstPage) null else nextPage - 1,
                nextKey = if (response.isLastPage) null else nextPage + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // The neighbouring keys are looked up, but a refresh always starts over from the first page.
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
            }
        }
        return null
    }
}
