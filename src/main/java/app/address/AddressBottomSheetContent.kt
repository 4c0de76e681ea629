/*
 * Renders the address bottom sheet body by reading the sheet state and the address list at each
 * invocation. It passes both to AddressBottomSheet, and item taps and search edits are routed back
 * to the component through small handler objects.
 */
package app.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import address.AddressBottomSheet
import address.AddressComponent
import address.AddressModel

internal class AddressBottomSheetContent(
    val component: AddressComponent,
    val sheetState: State<AddressComponent.State2>,
    val addressList: State<List<AddressModel>>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheetReceiver: ColumnScope, composer: Composer, changed: Int) {
        val addressType = sheetState.value.addressType
        // A fresh state list is built from the current list on every invocation, so edits to it
        // never reach addressList.
        val items = addressList.value.toMutableStateList()
        // Keyed on component, so both handlers are reused across recompositions and rebuilt only
        // when a different component arrives.
        val onItemClick = remember(component) { BottomSheetItemClickHandler(component) }
        val onSearchChanged = remember(component) { SearchChangeHandler(component) }
        AddressBottomSheet(
            items = items,
            addressType = addressType,
            onItemClick = onItemClick,
            searchQuery = component.city,
            onSearchQueryChanged = onSearchChanged,
            modifier = null,
            composer = composer,
            changed = 0
        )
    }
}
