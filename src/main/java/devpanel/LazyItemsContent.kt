/*
 * Renders the theme radio row at a given index. Its click action pairs the listener with that
 * theme.
 */
package devpanel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.devpanel.ThemeDevPanelRadioItem
import ui.models.ThemeUiModel

internal class LazyItemsContent(
    private val items: List<ThemeUiModel>,
    private val actions: DevPanelListener
) {
    @Composable
    fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, otherwise indexing throws.
        val theme = items[index]
        val action = remember(actions, theme) {
            EnvironmentChangeAction(actions, theme) as () -> Unit
        }
        ThemeDevPanelRadioItem(theme.name, theme.isSelected, action)
    }
}
