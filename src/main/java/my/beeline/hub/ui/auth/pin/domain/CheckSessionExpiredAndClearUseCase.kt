/*
 * Reads the session-expired flag, then clears the holder, so the value returned is the one
 * captured before clear runs.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.session.SessionExpiredHolder

class CheckSessionExpiredAndClearUseCase(
    private val sessionExpiredHolder: SessionExpiredHolder
) {
    fun execute(): Boolean {
        val expired = sessionExpiredHolder.isSessionExpired
        sessionExpiredHolder.clear()
        return expired
    }
}
