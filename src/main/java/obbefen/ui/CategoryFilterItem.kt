/*
 * Renders the category filter chip from the component's state, highlighted while a category is
 * selected, and passes taps straight to onClick.
 */
package obbefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import my.beeline.hub.feature.elmetix.ObbeFenComponent

@Composable
internal fun CategoryFilterItem(
    viewModel: ObbeFenComponent,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val state = viewModel.state.collectAsState().value
    val localization = state.localization
    // Any non-null selection marks the chip active.
    val selected = state.categoryFilter.selected != null
    WeldeTecOrderFilter(enabled = selected, onClick = onClick, text = localization.category, modifier = modifier)
}
