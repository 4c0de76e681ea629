package devpanel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import dashboard.content.ReceiverAction0
import ui.devpanel.DevPanelClickableItem

/**
 * Item body for the storage settings row; its click handler is remembered per navigator instance.
 */
internal class StorageSettingsItemContent(private val viewModel: DevPanelNavigator) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int
    ) {
        // Keyed on the navigator only, so recomposition reuses the same handler object.
        val onClick = remember(viewModel) {
            ReceiverAction0(1, viewModel)
        }
        DevPanelClickableItem("Настройки хранилища", onClick, null, true)
    }
}
