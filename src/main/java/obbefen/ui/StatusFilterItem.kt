/*
 * A lazy-list item that draws the status filter chip. The chip is enabled once a status is
 * selected in the component state, and a tap calls the supplied callback.
 */
package obbefen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.elmetix.ObbeFenComponent

class StatusFilterItem(
    private val component: ObbeFenComponent,
    private val statusCallback: () -> Unit,
    private val modifier: Modifier,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The state is collected here so the chip updates when the status is selected or cleared.
        val state by component.state.collectAsState()
        WeldeTecOrderFilter(
            modifier = modifier,
            enabled = state.statusFilter.selected != null,
            text = state.localization.status,
            onClick = statusCallback,
        )
    }
}
