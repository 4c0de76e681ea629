/*
 * Adds the street-picking part of an address sheet to a lazy list. It shows a sticky header, then
 * one clickable row per available street, or a single no-address notice when that list is empty.
 */
package addressselection

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.AddressSelectionListContent(
    state: AddressSelectionController.AddressSelectionState,
    onSelect: () -> Unit,
    component: AddressSelectionController
) {
    stickyHeader {
        StreetSelectionHeader(state, onSelect)
    }
    if (state.availableStreets.isNotEmpty()) {
        itemsIndexed(state.availableStreets) { _, street ->
            Text(
                text = street.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The street is stored before onSelect runs, so the caller's callback
                        // already sees it in state.
                        component.selectStreet(street)
                        onSelect()
                    }
                    .padding(16.dp),
                style = AppTheme.typography.body
            )
        }
    } else {
        // An empty street list still shows the header, because the header is added above this
        // branch.
        item {
            NoAddressNotification(
                controller = component,
                modifier = Modifier,
                localization = state.localization
            )
        }
    }
}
