/*
 * Records a successful PIN login in analytics, refreshes the PIN session time, then marks the user
 * as authenticated.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.analytics.PinAnalytics
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.session.PinSessionTimeHolder

class PinAuthUseCase(
    private val authManager: AuthManager,
    private val pinAnalytics: PinAnalytics,
    private val pinSessionTimeHolder: PinSessionTimeHolder
) {
    fun execute() {
        // The analytics and session updates run before auth().
        pinAnalytics.loginSuccess()
        pinSessionTimeHolder.update()
        authManager.auth()
    }
}
