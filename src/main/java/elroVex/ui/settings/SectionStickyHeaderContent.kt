package elroVex.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

/**
 * Стики-хедер раздела остальных действий, рисует [OtherTitle] с otherTitleText из [EditTopActionsState].
 */
class SectionStickyHeaderContent(
    private val editTopActionsState: EditTopActionsState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // scope and index are unused. OtherTitle keeps its default modifier.
        OtherTitle(editTopActionsState.otherTitleText)
    }
}
