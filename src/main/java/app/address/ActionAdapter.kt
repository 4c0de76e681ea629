/*
 * Wraps a receiver and an integer kind as a no-argument callback; kind 0 calls onAlternativeClick,
 * any other kind does nothing.
 */
package app.address

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent

internal class ActionAdapter(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AddressComponent).onAlternativeClick()
        }
    }
}
