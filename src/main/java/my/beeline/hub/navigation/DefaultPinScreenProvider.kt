/*
 * Supplies PinScreenProvider with a pin Screen in PinType.CREATE mode, built again through
 * Screens.pin on every read of the getter.
 */
package my.beeline.hub.navigation

import my.beeline.hub.feature.buynumber.api.PinScreenProvider
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.ui.auth.pin.domain.PinType

class DefaultPinScreenProvider : PinScreenProvider {
    override val pinScreen: Screen
        get() = Screens.pin(PinType.CREATE)
}
