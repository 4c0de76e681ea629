package feature.newsfeed

import kotlinx.coroutines.flow.StateFlow
import newsfeed.NewsFeedViewModel

/**
 * What the news feed content reads and calls: the feed state, the pull-to-refresh and the next
 * page when the list reaches its end.
 */
interface NewsFeedPresenter {
    val state: StateFlow<NewsFeedViewModel.State>

    fun onRefresh()

    fun loadNextPage()
}
