/*
 * Wraps one of six receiver methods as a zero-argument function: the kind fixed at construction
 * picks the receiver's type and the method each invoke calls.
 */
package app.callbacks2

import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import mobileid.login.LoginView
import sollero.TelcoComponent
import syritro.recommendations.RecommendationsActions
import app.jallevio.ui.OpenJalleVioContract
import valvono.di.B2BServiceDescriptionView

class BackActionRef(private val kind: Int, private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        // A receiver of the wrong type throws ClassCastException only when invoked, and any kind
        // outside 0 to 4 takes the else branch.
        when (kind) {
            0 -> (receiver as UserRegisterComponent).openPrivacyUrl()
            1 -> (receiver as TelcoComponent).onActionClicked()
            2 -> (receiver as RecommendationsActions).onBack()
            3 -> (receiver as OpenJalleVioContract).openSimplyUrl()
            4 -> (receiver as LoginView).close()
            else -> (receiver as B2BServiceDescriptionView).openMainScreen()
        }
    }
}
