package addressselection

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

/**
 * Unlike the street list, an empty house list adds no placeholder item, so only the header is
 * shown.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.HouseSelectionListContent(
    state: AddressSelectionController.AddressSelectionState,
    onSelect: () -> Unit,
    component: AddressSelectionController
) {
    stickyHeader {
        HouseSelectionHeader(state, onSelect)
    }
    // Only the index is used; the row looks up the house in state.availableHouses itself.
    itemsIndexed(state.availableHouses) { index, _ ->
        HouseItemContent(state.availableHouses, component, onSelect, state, index)
    }
}
