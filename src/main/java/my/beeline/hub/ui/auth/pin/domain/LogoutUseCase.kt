/*
 * Logs the user out through AuthManager.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.data.auth.AuthManager

class LogoutUseCase(
    private val authManager: AuthManager
) {

    fun execute() {
        authManager.logout()
    }

}
