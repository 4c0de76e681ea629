package app.address

import address.AddressComponent

internal class BackClickHandler(
    val component: AddressComponent,
) : Function0<Unit> {
    /**
     * Hands the back press to the component.
     */
    override fun invoke() {
        component.onBackClick()
    }
}
