/*
 * Renders one draggable favorite row. It builds the drag-start and drag-stop handlers from the
 * shared reorder helper and turns them into a modifier with createContent. It passes that modifier
 * to ServiceSelectorItem, together with the row's position and the list's last index.
 */
package elroVex.ui.settings

import app.reorderable.HapticFeedbackHelper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

class ReorderableItemContent(
    private val reorderableState: HapticFeedbackHelper,
    private val items: SnapshotStateList<TopAction>,
    private val state: EditTopActionsState,
    private val item: TopAction,
    private val index: Int,
    private val onClick: (TopAction) -> Unit
) {

    @Composable
    operator fun ReorderableItemFactory.invoke(isDragging: Boolean) {
        val itemState = remember { MutableInteractionSource() }
        // The handlers and the click wrapper are remembered with their source as key. They are
        // rebuilt only when the reorder helper or the click callback changes, not on every
        // recomposition.
        val onDrag = remember(reorderableState) { DragStartHandler(reorderableState) }
        val onStop = remember(reorderableState) { BaseInvoiceBinding(reorderableState) }
        val itemContent = createContent(onDrag, onStop, itemState)

        ServiceSelectorItem(
            action = item,
            lastIndex = items.lastIndex,
            actionPosition = index,
            isMaxTopActionsReached = state.isMaxTopActionsReached,
            modifier = itemContent,
            onClick = remember(onClick) { TopActionClickHandler(onClick) }
        )
    }
}
