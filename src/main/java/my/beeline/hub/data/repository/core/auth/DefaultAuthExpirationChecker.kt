/*
 * Decides whether authentication should expire and calls expireAuth when it should. Authentication
 * is kept if a PIN was entered after the current session time, or if the last background stay was
 * shorter than the provider's limit.
 */
package my.beeline.hub.data.repository.core.auth

import auth.AuthManager
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import session.AuthExpirationPolicy
import session.BackgroundLimitTracker
import session.ExpirationTimer

// Сессия остаётся живой, если ПИН введён в текущей foreground-сессии
// или приложение пробыло в background недолго. Иначе — expireAuth().
class DefaultAuthExpirationChecker(
    private val sessionTimeHolder: ExpirationTimer,
    private val authManager: AuthManager,
    private val pinSessionTimeHolder: AuthExpirationPolicy,
    private val lastBackgroundDurationCalculator: BackgroundLimitTracker,
    private val backgroundDurationLimitProvider: BackgroundDurationLimitProvider,
) : AuthExpirationChecker {

    private fun isBackgroundDurationShortEnough(): Boolean {
        val now = lastBackgroundDurationCalculator.timeProvider.currentTimeMillis()
        val timeHolder = lastBackgroundDurationCalculator.sessionTimeHolder
        val foregroundTime = timeHolder.expirationTimeMillis
        val backgroundTime = timeHolder.backgroundStartMillis
        // длительность последнего ухода в background; если приложение ещё в фоне — до текущего момента
        val bgDuration = if (backgroundTime != null) {
            // A foreground time later than the background start means the app came back. For
            // example, a background start of 1000 and a foreground time of 61000 give 60000 ms,
            // which is under the fixed 300000 ms limit.
            if (foregroundTime != null && foregroundTime > backgroundTime) {
                foregroundTime - backgroundTime
            } else {
                now - backgroundTime
            }
        } else {
            // With no recorded background start the duration counts as zero, so this check passes.
            0L
        }
        return bgDuration < backgroundDurationLimitProvider.limitMillis
    }

    private fun isPinEnteredInCurrentForegroundSession(): Boolean {
        val sessionTime = sessionTimeHolder.expirationTimeMillis ?: return false
        val lastPin = pinSessionTimeHolder.expirationTimeMillis ?: return false
        // The comparison is strict, so a PIN time equal to the session time does not count. A
        // missing time on either side returns false.
        return lastPin > sessionTime
    }

    override fun checkAuthExpiration() {
        val isAuthStillExpired =
            !isPinEnteredInCurrentForegroundSession() && !isBackgroundDurationShortEnough()

        if (isAuthStillExpired) {
            authManager.expireAuth()
        }
    }
}
