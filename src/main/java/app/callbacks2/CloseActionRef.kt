/*
 * Wraps one of five receiver methods as a zero-argument function: each invoke casts the stored
 * receiver to the type its kind selects and calls that method.
 */
package app.callbacks2

import esim2.ActivateComponentImpl
import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import mobileid.login.LoginView
import valvono.di.B2BServiceDescriptionView

class CloseActionRef(private val kind: Int, private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 to 3, negatives included, falls to the ActivateComponentImpl
        // branch.
        when (kind) {
            0 -> (receiver as UserRegisterComponent).openPrivacyUrl()
            1 -> (receiver as B2BConnectedRoamingServiceDetailsComponent).onActionClicked()
            2 -> (receiver as LoginView).onLinkClicked()
            3 -> (receiver as B2BServiceDescriptionView).toggleConnection()
            else -> (receiver as ActivateComponentImpl).onCloseDialogClicked()
        }
    }
}
