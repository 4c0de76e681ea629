/*
 * Sticky header that shows the state's infoText through InfoColumn. The scope and index parameters
 * are not read.
 */
package elroVex.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState

/**
 * Стики-хедер с информационным текстом из [EditTopActionsState].
 */
class StickyHeaderContent(
    private val editTopActionsState: EditTopActionsState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        InfoColumn(editTopActionsState.infoText)
    }
}
