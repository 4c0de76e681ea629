/*
 * Renders the clickable notification-settings row. The RootAction click handler is remembered for
 * each navigator, so recompositions reuse it until the navigator changes.
 */
package devpanel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.seb.root.RootAction
import ui.devpanel.DevPanelClickableItem

internal class SettingsItemsContent(private val viewModel: DevPanelNavigator) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int
    ) {
        val onClick = remember(viewModel) {
            RootAction(3, viewModel)
        }
        DevPanelClickableItem("Настройки уведомлений", onClick, null, true)
    }
}
