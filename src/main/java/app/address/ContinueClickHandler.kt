/*
 * Adapts the component's continue action into a no-argument function, forwarding every call.
 */
package app.address

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent

internal class ContinueClickHandler(
    val component: AddressComponent,
) : Function0<Unit> {
    override fun invoke() {
        component.onContinueClick()
    }
}
