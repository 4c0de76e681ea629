/*
 * Fills the edit screen's lazy list in a fixed order: the info header, the favorites header with
 * its count, then either the favorite rows or an empty placeholder. After that come a header from
 * a shared composable and the other-actions title. The list ends with either loading placeholders
 * or all other actions. The class is itself a function over LazyListScope, so it can be passed
 * directly as list content. Counts and keys read the snapshot lists each time the content is
 * built.
 */
package elroVex.ui.settings

import app.reorderable.HapticFeedbackHelper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

class ReorderableLazyColumnContent(
    private val favoriteActions: SnapshotStateList<TopAction>,
    private val state: EditTopActionsState,
    private val allTopActions: SnapshotStateList<TopAction>,
    private val dragState: ActionRowState,
    private val reorderableState: HapticFeedbackHelper,
    private val onTopActionClick: (TopAction) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {

        listScope.stickyHeader { idx -> StickyHeaderContent(state)(this, idx) }

        listScope.stickyHeader { idx -> StickyHeaderCountContent(state, favoriteActions)(this, idx) }

        if (favoriteActions.isNotEmpty()) {
            // Rows are keyed by action id, so reordering moves existing items instead of
            // recreating them. Ids must be unique, because LazyColumn rejects duplicate keys.
            listScope.items(
                count = favoriteActions.size,
                key = { index -> favoriteActions[index].id },
                contentType = { null },
                itemContent = TopActionRowItem(
                    items = favoriteActions,
                    dragState = dragState,
                    reorderableState = reorderableState,
                    state = favoriteActions,
                    viewModelState = state,
                    onTopActionClick = onTopActionClick
                )
            )
        } else {
            listScope.item { HeaderItemContent(state)(this) }
        }

        listScope.stickyHeader { ReorderableLazyColumnSingletons.composableLambda() }

        listScope.stickyHeader { idx -> SectionStickyHeaderContent(state)(this, idx) }

        // Comparing with true means the placeholders appear only when isLoading is exactly true.
        val isLoading = state.isLoading == true
        if (isLoading) {
            // Во время загрузки вместо действий показываются элементы по индексам
            val indices = serviceSelectorIndices
            listScope.items(
                count = indices.size,
                key = { index -> indices[index] },
                contentType = { null },
                itemContent = ServiceListItem(indices)
            )
        } else {
            listScope.items(
                count = allTopActions.size,
                key = { index -> allTopActions[index].id },
                contentType = { null },
                itemContent = TopActionListItem(
                    items = allTopActions,
                    state = allTopActions,
                    viewModelState = state,
                    onTopActionClick = onTopActionClick
                )
            )
        }
    }
}
