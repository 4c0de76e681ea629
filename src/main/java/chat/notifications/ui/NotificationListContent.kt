/*
 * Builds the lazy list body for the paged notifications: one keyed row per item position, then at
 * most one footer chosen from the paging load states. Rows are drawn by NotificationItemContent,
 * which receives the shared seen flag, scroll state and view model. The initialLoadDone reference
 * is read and written while the list is built, so it persists across rebuilds and decides which
 * empty-list footer appears.
 */
package chat.notifications.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.dashboard.Notification2
import kotlin.jvm.internal.Ref.BooleanRef
import notifications2.NotificationsViewModel
import notifications2.NotificationsViewModel.EmptyLayoutData
import androidx.paging.LoadState

internal class NotificationListContent(
    private val pagingItems: LazyPagingItems<Notification2>,
    private val viewModel: NotificationsViewModel,
    private val seenFlag: MutableState<Boolean>,
    private val scrollState: MutableState<SelectedItemState>,
    private val hasLoadingItem: Boolean,
    private val onNotificationClick: (Long, String) -> Unit,
    private val itemWidth: Float,
    private val hapticFeedback: HapticFeedback,
    private val selectedIndex: State<Int>,
    private val initialLoadDone: BooleanRef,
    private val pendingState: EmptyLayoutData,
) : LazyListScope.() -> Unit {

    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        // Keys come from notification ids, so a row keeps its state when pages shift. The count
        // includes placeholder positions, which the row content skips as null.
        lazyListScope.items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey { it.id },
        ) { index: Int ->
            NotificationItemContent(
                pagingItems = pagingItems,
                viewModel = viewModel,
                hasSeen = seenFlag,
                scrollState = scrollState,
                isNew = hasLoadingItem,
                onNotificationClick = onNotificationClick,
                itemWidth = itemWidth,
                hapticFeedback = hapticFeedback,
                selectedIndex = selectedIndex,
            ).invoke(this, index)
        }

        val loadStates = pagingItems.loadState

        // Only one branch runs, checked in this order: refresh loading, refresh done, append
        // loading, refresh error. The refresh-done branch is skipped while append is loading, so an
        // append spinner shows whenever refresh is not Loading.
        if (loadStates.refresh is LoadState.Loading) {
            lazyListScope.item(
                content = NotificationLayoutSingletons.item1Lambda,
            )
        } else if (loadStates.refresh is LoadState.NotLoading && loadStates.append !is LoadState.Loading) {
            // The first finished refresh with no items shows the item2Lambda footer and sets the
            // flag. Any later empty result shows the pending-state layout instead. For example, a
            // first empty pass shows item2Lambda, and the next rebuild with zero items shows
            // LoadingItemContent.
            if (pagingItems.itemCount == 0 && !initialLoadDone.element) {
                lazyListScope.item(
                    content = NotificationLayoutSingletons.item2Lambda,
                )
                initialLoadDone.element = true
            } else if (pagingItems.itemCount == 0 && initialLoadDone.element) {
                lazyListScope.item {
                    LoadingItemContent(pendingState = pendingState).invoke()
                }
            }
        } else if (loadStates.append is LoadState.Loading) {
            lazyListScope.item(
                content = NotificationLayoutSingletons.item3Lambda,
            )
        } else if (loadStates.refresh is LoadState.Error) {
            // Reached only when refresh failed and append is not loading. The error uses the same
            // pending-state title and text as the empty case.
            lazyListScope.item {
                ErrorItemContent(pendingState = pendingState).invoke()
            }
        }
    }
}
