/*
 * Stores when the app last went to the foreground and to the background, for
 * LastBackgroundDurationCalculator to read. Each update overwrites only its own timestamp, and
 * both timestamps stay null until first set.
 */
package my.beeline.hub.session

import my.beeline.hub.time.ElapsedRealtimeProvider

class SessionTimeHolder(private val timeProvider: ElapsedRealtimeProvider) {

    var foregroundStartedTimeMillis: Long? = null
        private set
    var backgroundStartedTimeMillis: Long? = null
        private set

    fun updateForegroundStartedTime(time: Long = timeProvider.elapsedRealtimeMillis()) {
        foregroundStartedTimeMillis = time
    }

    fun updateBackgroundStartedTime(time: Long = timeProvider.elapsedRealtimeMillis()) {
        backgroundStartedTimeMillis = time
    }
}
