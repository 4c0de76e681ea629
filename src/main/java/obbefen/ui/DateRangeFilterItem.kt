/*
 * Renders the period filter chip from the component's state, highlighted while a date range is
 * selected, and invokes onAddressSheetOpen on tap.
 */
package obbefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import my.beeline.hub.feature.elmetix.ObbeFenComponent

@Composable
internal fun DateRangeFilterItem(
    viewModel: ObbeFenComponent,
    onAddressSheetOpen: () -> Unit,
    modifier: Modifier,
) {
    val state = viewModel.state.collectAsState().value
    val localization = state.localization
    // Only a non-null selected range enables the chip.
    val selected = state.dateRangeFilter.selected != null
    WeldeTecOrderFilter(enabled = selected, onClick = onAddressSheetOpen, text = localization.periodChip, modifier = modifier)
}
