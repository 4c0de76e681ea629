/*
 * Derives the length of the last background period from SessionTimeHolder's elapsed-realtime
 * timestamps.
 */
package my.beeline.hub.session

import my.beeline.hub.time.ElapsedRealtimeProvider

class LastBackgroundDurationCalculator(
    private val timeProvider: ElapsedRealtimeProvider,
    private val sessionTimeHolder: SessionTimeHolder,
) {
    fun getLastBackgroundDurationMillis(now: Long = timeProvider.elapsedRealtimeMillis()): Long {
        return with(sessionTimeHolder) {
            // With no background timestamp the result is 0. A foreground start after the
            // background start closes the period: background 1000 and foreground 4000 give 3000.
            // Otherwise the period is still open and is measured up to now.
            foregroundStartedTimeMillis.let { foregroundStarted ->
                backgroundStartedTimeMillis?.let { backgroundStarted ->
                    if (foregroundStarted != null && foregroundStarted > backgroundStarted) {
                        foregroundStarted - backgroundStarted
                    } else {
                        now - backgroundStarted
                    }
                } ?: 0L
            }
        }
    }
}
