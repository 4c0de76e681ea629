/*
 * Carries out scroll requests for the notification list. It first jumps to an unread entry once
 * rows are seen, then runs any pixel or index scroll queued in SelectedItemState.
 */
package chat.notifications.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.dashboard.Notification2
import notifications2.NotificationsViewModel

internal suspend fun NotificationsScrollEffect(
    viewModel: NotificationsViewModel,
    notifications: ArrayList<Notification2>,
    listState: LazyListState,
    hasSeen: MutableState<Boolean>,
    scrollState: MutableState<SelectedItemState>,
) {
    if (hasSeen.value && viewModel.initialized) {
        // indexOfLast picks the unread entry nearest the end. The check below skips both -1
        // (nothing unread) and 0 (already at the top).
        val firstUnreadIndex = notifications.indexOfLast { !it.isRead }
        if (firstUnreadIndex > 0) {
            listState.scrollToItem(firstUnreadIndex)
        }
    }

    val scrollByPx = scrollState.value.scrollToSelectedPositionByPx
    if (scrollByPx != null) {
        listState.animateScrollBy(scrollByPx, spring())
        // Clearing the request keeps it from running again on the next pass. Marking the action
        // menu as called enables selection on the selected row.
        scrollState.value = scrollState.value.copy(
            scrollToSelectedPositionByPx = null,
            isActionMenuCalled = true,
        )
    }

    val scrollById = scrollState.value.scrollToSelectedPositionById
    if (scrollById != null) {
        listState.animateScrollToItem(scrollById)
        scrollState.value = scrollState.value.copy(
            scrollToSelectedPositionById = null,
            isActionMenuCalled = true,
        )
    }
}
