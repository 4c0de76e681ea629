package my.beeline.hub.time

/**
 * Provides elapsed real time.
 */
fun interface ElapsedRealtimeProvider {

    /**
     * Returns the elapsed real time in milliseconds.
     */
    fun elapsedRealtimeMillis(): Long
}
