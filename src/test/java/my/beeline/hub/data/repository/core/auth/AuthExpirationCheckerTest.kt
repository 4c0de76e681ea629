/*
 * Drives AuthExpirationChecker with a hand-moved clock, now, that is shared by both session time
 * holders and the background-duration calculator, and counts how often expireAuth is called.
 * returnAfter simulates one trip to the background: it records the start at the current time,
 * advances the clock, then records the return. Each check runs after such a trip, so the duration
 * measured is always the most recent one.
 */
package my.beeline.hub.data.repository.core.auth

import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionTimeHolder
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthExpirationCheckerTest {
    private var now = 0L
    private var expired = 0
    private val sessionTimeHolder = SessionTimeHolder { now }
    private val pinSessionTimeHolder = PinSessionTimeHolder { now }
    private val authManager = object : AuthManager {
        override fun isLogined() = true
        override fun isAuthorized() = true
        override fun auth() {}
        override fun logout() {}
        override fun expireAuth() { expired++ }
        override fun expireAuthLogin() {}
    }
    private val checker = AuthExpirationChecker(
        sessionTimeHolder, authManager, pinSessionTimeHolder,
        LastBackgroundDurationCalculator({ now }, sessionTimeHolder), FixedBackgroundDurationLimitProvider()
    )

    private fun returnAfter(backgroundMillis: Long) {
        sessionTimeHolder.updateBackgroundStartedTime(now)
        now += backgroundMillis
        sessionTimeHolder.updateForegroundStartedTime(now)
    }

    @Test
    fun authExpiresAfterFiveMinutesInBackgroundUnlessPinWasEntered() {
        // 5 * 60 * 1000 - 1 = 299,999 ms is one millisecond short of the five-minute limit, so the
        // count stays 0.
        returnAfter(5 * 60 * 1000L - 1)
        checker.checkAuthExpiration()
        assertEquals(0, expired)

        // Exactly 300,000 ms already expires the session, so the limit is inclusive.
        returnAfter(5 * 60 * 1000L)
        checker.checkAuthExpiration()
        assertEquals(1, expired)

        // Advancing one millisecond before update places the PIN entry after the last return, and
        // the next check then leaves the count at 1.
        now += 1
        pinSessionTimeHolder.update()
        checker.checkAuthExpiration()
        assertEquals(1, expired)
    }
}
