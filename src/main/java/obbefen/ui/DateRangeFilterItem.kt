package obbefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import filter.isActive
import flow.collectState
import my.beeline.hub.feature.elmetix.ObbeFenComponent

@Composable
internal fun DateRangeFilterItem(
    viewModel: ObbeFenComponent,
    onAddressSheetOpen: () -> Unit,
    modifier: Modifier,
) {
    val state = viewModel.state.collectState().value
    val localization = state.localization
    // The chip counts as selected while the date range filter is active.
    val selected = isActive(state.dateRangeFilter)
    WeldeTecOrderFilter(modifier, localization.periodChip, onAddressSheetOpen, selected)
}
