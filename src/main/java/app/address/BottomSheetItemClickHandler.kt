package app.address

import address.AddressComponent
import address.AddressModel

internal class BottomSheetItemClickHandler(
    val component: AddressComponent,
) : Function1<AddressModel, Unit> {
    /**
     * Hands the chosen item to the component.
     */
    override fun invoke(selected: AddressModel) {
        component.onBottomSheetItemClick(selected)
    }
}
