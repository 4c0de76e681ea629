/*
 * Item content lambda for a lazy list of top actions that wraps each row in an ActionRow bound to
 * the shared rowState and passes it the action's title.
 */
package elroVex.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.reorderable.ActionRow
import app.reorderable.ActionRowState
import app.reorderable.HapticFeedbackHelper
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

internal class TopActionRowItem(
    private val actions: List<TopAction>,
    private val rowState: ActionRowState,
    private val colors: HapticFeedbackHelper,
    private val listState: SnapshotStateList<TopAction>,
    private val selection: EditTopActionsState,
    private val onClick: (TopAction) -> Unit
) : LazyItemScope.(Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Throws when index is outside actions, so actions must match the list's item count.
        val action = actions[index]
        scope.ActionRow(
            rowState,
            action.title,
            null,
            false
        ) {
            // The row body receives the same action and index, along with the shared list state,
            // selection and click callback, so every row reads one common state.
            ReorderableItemContent(
                colors = colors,
                listState = listState,
                selection = selection,
                action = action,
                index = index,
                onClick = onClick
            )
        }
    }
}
