/*
 * Builds the sticky header of the street list from the localized title and hint. The subtitle is
 * the current street's name, or empty before one is chosen, and tapping the header calls onSelect.
 */
package addressselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun StreetSelectionHeader(
    state: AddressSelectionController.AddressSelectionState,
    onSelect: () -> Unit
) {
    AddressSelectionBottomSheet.addressSelectionHeader(
        title = state.localization.streetSelectionTitle,
        subtitle = state.street?.name.orEmpty(),
        value = state.localization.streetHint,
        onQueryChange = {},
        modifier = Modifier.fillMaxWidth(),
        onClick = onSelect
    )
}
