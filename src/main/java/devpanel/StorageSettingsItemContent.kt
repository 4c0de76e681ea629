/*
 * Renders the clickable storage-settings row. Its ReceiverAction0 click handler is remembered for
 * each navigator, so recomposition does not allocate a new one unless the navigator instance
 * changes.
 */
package devpanel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dashboard.content.ReceiverAction0
import ui.devpanel.DevPanelClickableItem

internal class StorageSettingsItemContent(private val viewModel: DevPanelNavigator) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        `$this$item`: LazyItemScope,
    ) {
        val onClick = remember(viewModel) {
            ReceiverAction0(1, viewModel)
        }
        DevPanelClickableItem("Настройки хранилища", onClick, Modifier, true)
    }
}
