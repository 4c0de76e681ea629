/*
 * Item content lambda for a lazy list that renders each selected top action as a
 * ServiceSelectorItem.
 */
package elroVex.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

/**
 * Item content lambda listing selected top actions; clicking an item reports its action to
 * onRemove.
 */
internal class TopActionListItem(
    private val actions: List<TopAction>,
    private val listState: SnapshotStateList<TopAction>,
    private val selection: EditTopActionsState,
    private val onRemove: (TopAction) -> Unit
) : LazyItemScope.(Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val action = actions[index]
        // urgentCount is the size of the shared listState rather than of actions; the click
        // adapter is remembered with onRemove as its key, so it is rebuilt only when onRemove
        // changes.
        ServiceSelectorItem(
            action = action,
            index = index,
            urgentCount = listState.count(),
            isLoading = selection.isLoading,
            onClick = remember(onRemove) { TopActionClickAdapter(onRemove) }
        )
    }
}
