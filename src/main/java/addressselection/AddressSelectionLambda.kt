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
    // Only the index is used; the row looks up the house in state.houses itself.
    itemsIndexed(state.houses) { index, _ ->
        HouseItemContent(state.houses, component, onSelect, state, index)
    }
}
