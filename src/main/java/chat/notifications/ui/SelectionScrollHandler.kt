/*
 * Handles a swipe or long-press on a notification row. It gives haptic feedback, then either
 * queues a scroll by index or by pixels in the shared SelectedItemState, or forwards the selection
 * to the view model. NotificationsScrollEffect performs the queued scroll.
 */
package chat.notifications.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import notifications2.NotificationsViewModel

internal class SelectionScrollHandler(
    private val swipeThreshold: Float,
    private val hapticFeedback: HapticFeedback,
    private val itemIndex: Int,
    private val selectedIndexState: State<Int>,
    private val viewModel: NotificationsViewModel,
    private val scrollStateHolder: MutableState<SelectedItemState>,
) : (NotificationSelectionInfo) -> Unit {

    override fun invoke(selectionInfo: NotificationSelectionInfo) {
        val coordinate = selectionInfo.leftTopCoordinate
        // Lower 32 bits of the packed coordinate
        val leftTopX = java.lang.Float.intBitsToFloat(coordinate.toInt())
        // True when the row's left edge lies left of the threshold. For example, x 120 with
        // threshold 300 gives -180, which counts as a swipe and queues a scroll of 180 px.
        val isSwipeGesture = (leftTopX - swipeThreshold) < 0f
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        val currentSelected = selectedIndexState.value
        // Acting on the already-selected row requests extra bottom padding and a scroll to its
        // index.
        if (itemIndex == currentSelected) {
            viewModel.contentState.value =
                viewModel.contentState.value.copy(isExtraBottomPaddingNeeded = true)
            scrollStateHolder.value = scrollStateHolder.value.copy(
                scrollToSelectedPositionById = itemIndex,
                selectedItem = itemIndex,
            )
        } else {
            if (isSwipeGesture) {
                val distanceX = (java.lang.Float.intBitsToFloat(coordinate.toInt()) - swipeThreshold) * -1
                scrollStateHolder.value = scrollStateHolder.value.copy(
                    scrollToSelectedPositionByPx = distanceX,
                    selectedItem = itemIndex,
                )
            } else {
                viewModel.onSelectionChanged(selectionInfo)
            }
        }
    }
}
