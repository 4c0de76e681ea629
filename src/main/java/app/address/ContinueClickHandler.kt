package app.address

import address.AddressComponent

internal class ContinueClickHandler(
    val component: AddressComponent,
) : Function0<Unit> {
    /**
     * Hands the continue press to the component.
     */
    override fun invoke() {
        component.onContinueClick()
    }
}
