/*
 * Builds the news feed screen from the presenter's state flow: a top bar whose refresh action
 * calls onRetry, then either a shimmer placeholder or a lazy list of date groups, all inside a
 * pull-to-refresh box. Pulling the list down launches presenter.onRefresh in a coroutine tied to
 * the composition. A layout observer calls presenter.loadNextPage once the last list item comes
 * into view. The shimmer flag is local UI state, set in an effect after composition from the
 * loading flag and the feed contents.
 */
package app.newsfeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import feature.newsfeed.NewsFeedPresenter
import kotlinx.coroutines.launch
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewsFeedContent(
    presenter: NewsFeedPresenter,
    modifier: Modifier = Modifier,
    onItemClick: (NewsFeedItem) -> Unit,
    onRetry: () -> Unit,

    ) {
    // Because state is a delegated property, the scroll collector below reads the current value on
    // each emission, not the value from the first composition.
    val state by presenter.state.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val groupedItems = state.groupedNews

    // The spinner follows state.isRefreshing, so it keeps showing until the presenter reports the
    // refresh finished, not merely until onRefresh returns.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { scope.launch { presenter.onRefresh() } }
    )

    // Shimmer is shown while the feed is loading and still has no items
    var showShimmer by remember { mutableStateOf(false) }
    // The shimmer is only switched on by loading with no items and off by loading finishing,
    // with or without items. Any other combination, such as loading a further page, keeps the
    // current value, so a refresh never flashes the shimmer over existing items.
    LaunchedEffect(state.isLoading, state.newsFeed) {
        if (state.isLoading && state.newsFeed.isEmpty()) {
            showShimmer = true
        }
        if (!state.isLoading) {
            showShimmer = false
        }
    }

    // pullRefresh on the Box receives nested scroll from the list inside it, so over-scrolling the
    // list past its top starts a refresh. The indicator is declared after the column so it is
    // drawn on top of it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.on.defaultColor.lvl2, shape = RectangleShape)
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.on.defaultColor.lvl2, shape = RectangleShape)
        ) {
            InitiumTopAppBar(
                title = {
                    Text(
                        text = state.newsFeedTitle,
                        modifier = Modifier,
                        color = AppTheme.colors.label.primary,
                        style = AppTheme.typography.display4
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    InitiumIconButton(onClick = { onRetry() }) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = AppTheme.colors.surface.on.defaultColor.lvl2
            )

            if (showShimmer) {
                NewsFeedShimmerList()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // Each date group adds exactly two list items, a header and one card holding
                    // all of that date's articles. So N groups give 2N items, and the pager below
                    // counts cards, not single articles.
                    groupedItems.forEach { (date, articles) ->
                        item { DateHeaderItem(date, state) }
                        item { NewsItemsItem(articles, onItemClick, state) }
                    }
                }
            }
        }

        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

    // Infinite scrolling
    LaunchedEffect(listState) {
        // snapshotFlow emits whenever the layout info changes, as on scrolling or when the item
        // count changes. Keyed on listState, this collector starts once and runs for the life of
        // the composition.
        snapshotFlow { listState.layoutInfo }
            .collect { layoutInfo ->
                val totalItems = layoutInfo.totalItemsCount - 1
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // The two flags keep repeated layout emissions from asking for another page while
                // one is loading or after the last page.
                if (lastVisible >= totalItems && !state.isLoading && !state.isEndReached) {
                    presenter.loadNextPage()
                }
            }
    }
}

/**
 * Fixed placeholder of three shimmer rows spaced 16 dp apart, shown in place of the list while a
 * load runs with an empty feed.
 */
@Composable
fun NewsFeedShimmerList() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        repeat(3) { NewsFeedShimmerItem(Modifier) }
    }
}
