/*
 * Sticky header for the favorites section that passes the title text, the current favorites count
 * and betweenText to FavoritesTitle. Because favoriteActions is a snapshot list, reading its size
 * here recomposes the header when favorites are added or removed. For example, going from 3 to 4
 * items updates the count.
 */
package elroVex.ui.settings

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

/**
 * Стики-хедер списка избранных.
 * Рисует FavoritesTitle(favoriteTitleText, count, betweenText).
 */
class StickyHeaderCountContent(
    private val editTopActionsState: EditTopActionsState,
    private val favoriteActions: SnapshotStateList<TopAction>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        FavoritesTitle(editTopActionsState.favoriteTitleText, favoriteActions.size, editTopActionsState.betweenText)
    }
}
