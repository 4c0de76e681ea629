/*
 * Adapts the component's back action into a no-argument function, forwarding every call.
 */
package app.address

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent

internal class BackClickHandler(
    val component: AddressComponent,
) : Function0<Unit> {
    override fun invoke() {
        component.onBackClick()
    }
}
