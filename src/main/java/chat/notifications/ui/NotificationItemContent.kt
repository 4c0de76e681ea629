/*
 * Renders one notification row with its spacers and an optional day label, and builds the row's
 * callbacks. Swipes go through a new SelectionScrollHandler that writes into the shared scroll
 * state. The view model supplies the deleted and selected ids and the action-menu handler.
 */
package chat.notifications.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyItemScope
import app.dashboard.Notification2
import notifications2.NotificationsViewModel

internal class NotificationItemContent(
    private val pagingItems: LazyPagingItems<Notification2>,
    private val viewModel: NotificationsViewModel,
    private val hasSeen: MutableState<Boolean>,
    private val scrollState: MutableState<SelectedItemState>,
    private val isNew: Boolean,
    private val onNotificationClick: (Long, String) -> Unit,
    private val itemWidth: Float,
    private val hapticFeedback: HapticFeedback,
    private val selectedIndex: State<Int>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null entry is a paging placeholder that has not loaded yet. Such rows, and rows whose
        // id the view model has marked deleted, render nothing.
        val item = pagingItems[index] ?: return
        if (viewModel.deletedIds.contains(item.id)) return

        // Set during composition of any visible row; NotificationsScrollEffect jumps to an unread
        // entry only after this flag is true.
        hasSeen.value = true

        val isSelected = viewModel.selectedIds.contains(item.id)

        val onClick: () -> Unit = { onNotificationClick(item.id, item.actionUrl ?: "") }

        // Direct selection is enabled only on the row the action menu was opened for; every other
        // row gets null.
        val onSelectionChange: ((NotificationSelectionInfo) -> Unit)? =
            if (scrollState.value.isActionMenuCalled && scrollState.value.selectedItem == index) {
                viewModel::onSelectionChanged
            } else {
                null
            }

        val onSwipe: (NotificationSelectionInfo) -> Unit = SelectionScrollHandler(
            swipeThreshold = itemWidth,
            hapticFeedback = hapticFeedback,
            itemIndex = index,
            selectedIndexState = selectedIndex,
            viewModel = viewModel,
            scrollStateHolder = scrollState,
        )

        val onAction = viewModel::onActionMenuCalled

        // Only the first row gets a spacer above it, so the list starts with the same gap that
        // follows every row.
        if (index == 0) {
            Spacer(modifier = Modifier.padding(top = shimmerSpacing))
        }

        Box {
            NotificationItem(
                notification = item,
                isSelected = isSelected,
                isNew = isNew,
                onClick = onClick,
                onSwipe = onSwipe,
                onSelect = onSelectionChange,
                onAction = onAction,
            )
        }

        val spacingPadding = shimmerSpacing
        Spacer(modifier = Modifier.padding(top = spacingPadding))

        // The date label goes below the first notification of each day, and only when its date
        // string is neither null nor empty.
        if (item.isFirstOnThisDay) {
            val date = item.date
            if (date != null && date.isNotEmpty()) {
                TimeLabel(date)
                Spacer(modifier = Modifier.padding(top = spacingPadding))
            }
        }
    }
}
