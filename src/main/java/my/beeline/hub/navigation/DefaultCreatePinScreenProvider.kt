/*
 * Supplies the PIN screen for CreatePinProvider, always a new PinScreen built with PinType.CREATE.
 */
package my.beeline.hub.navigation

import my.beeline.hub.features.ls_router.navigation.CreatePinProvider
import my.beeline.hub.ui.auth.pin.domain.PinType

class DefaultCreatePinScreenProvider : CreatePinProvider {
    override fun getPinScreen(): Screen = PinScreen(PinType.CREATE)
}
