package my.beeline.hub.time

import android.os.SystemClock

/**
 * Default implementation of [ElapsedRealtimeProvider]. Uses [SystemClock.elapsedRealtime].
 */
class SystemClockElapsedRealtimeProvider : ElapsedRealtimeProvider {
    /**
     * Monotonic since boot and counts deep sleep, so wall-clock changes never affect intervals.
     */
    override fun elapsedRealtimeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }
}
