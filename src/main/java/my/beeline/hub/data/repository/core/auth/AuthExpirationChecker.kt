/*
 * Decides whether to expire the login by comparing the PIN entry time with the start of the
 * current foreground session, and the last background stay with a limit. checkAuthExpiration keeps
 * the login if either check passes. Otherwise it calls the auth manager's expireAuth.
 */
package my.beeline.hub.data.repository.core.auth

import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionTimeHolder

class AuthExpirationChecker(
    private val sessionTimeHolder: SessionTimeHolder,
    private val authManager: AuthManager,
    private val pinSessionTimeHolder: PinSessionTimeHolder,
    private val lastBackgroundDurationCalculator: LastBackgroundDurationCalculator,
    private val backgroundDurationLimitProvider: BackgroundDurationLimitProvider
) {

    private val isBackgroundDurationShortEnough: Boolean
        get() = lastBackgroundDurationCalculator.getLastBackgroundDurationMillis() <
            backgroundDurationLimitProvider.limitMillis

    private val isPinEnteredInCurrentForegroundSession: Boolean
        get() {
            val foregroundStartedTimeMillis = sessionTimeHolder.foregroundStartedTimeMillis ?: return false
            // The PIN counts only if it was entered strictly after the foreground start; a missing
            // entry time, or a missing foreground start, counts as no PIN.
            return pinSessionTimeHolder.lastPinCodeEnterTimeMillis?.let { it > foregroundStartedTimeMillis } ?: false
        }

    fun checkAuthExpiration() {
        when {
            isPinEnteredInCurrentForegroundSession -> {}
            isBackgroundDurationShortEnough -> {}
            else -> authManager.expireAuth()
        }
    }
}
