/*
 * Wraps a receiver and an integer kind into a no-argument click callback; invoking it casts the
 * receiver to the type that kind selects and calls that type's handler.
 */
package app.di

import app.tariff2.TariffView
import mobileid.login.LoginView
import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRoot
import briretec.talrovo.TalroVoComponent

// Bound no-argument click callbacks; kind selects the receiver's method.
class ClickRefFunction(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 to 3 falls through to LoginView, and a receiver of the wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> (receiver as TariffView).onConnect()
            1 -> (receiver as TalroVoComponent).onSportClick()
            2 -> (receiver as CreatePinRoot).onClick()
            3 -> (receiver as B2BConnectedRoamingServiceDetailsComponent).onClick()
            else -> (receiver as LoginView).onClick()
        }
    }
}
