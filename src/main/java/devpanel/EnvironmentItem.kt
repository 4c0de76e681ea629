/*
 * Draws one environment header row: its display name, the name of its selected endpoint as action
 * text, a trailing EnvironmentItemLabel, and padding of 16dp on the sides and 8dp on top.
 */
package devpanel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth3.HandlerEntry
import ui.models.EnvironmentUiModel

class EnvironmentItem(
    val item: EnvironmentUiModel,
    val callbacks: DevPanelActions
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
        val name = this.item.value.displayName
        val selectedName = this.item.selectedOption.name
        // The click handler is remembered per callbacks and item, so it is rebuilt only when
        // either changes.
        val toggleExpanded = remember(
            this.callbacks,
            this.item
        ) { HandlerEntry(this.callbacks, 1, this.item) }
        CellItem(
            modifier = modifier,
            text = name,
            action = selectedName,
            onClick = toggleExpanded,
            trailingContent = { EnvironmentItemLabel(this.item) },
        )
    }
}
