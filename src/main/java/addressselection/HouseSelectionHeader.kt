/*
 * Builds the sticky header of the house list from the localized title and hint. The subtitle is
 * the chosen street's name, or empty when no street is set, and tapping the header calls onSelect.
 */
package addressselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun HouseSelectionHeader(
    state: AddressSelectionController.AddressSelectionState,
    onSelect: () -> Unit
) {
    AddressSelectionBottomSheet.addressSelectionHeader(
        title = state.localization.houseSelectionTitle,
        subtitle = state.street?.name.orEmpty(),
        value = state.localization.houseHint,
        onQueryChange = {},
        modifier = Modifier.fillMaxWidth(),
        onClick = onSelect
    )
}
