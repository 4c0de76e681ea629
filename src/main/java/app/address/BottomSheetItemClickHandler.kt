/*
 * Exposes the component's bottom-sheet item click as a one-argument function. Each tapped
 * AddressModel is passed through unchanged.
 */
package app.address

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent
import my.beeline.hub.feature.torlanix.screen.address.component.AddressModel

internal class BottomSheetItemClickHandler(
    val component: AddressComponent,
) : Function1<AddressModel, Unit> {
    override fun invoke(selected: AddressModel) {
        component.onBottomSheetItemClick(selected)
    }
}
