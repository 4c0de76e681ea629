/*
 * Fixes the background limit at 1000 * 60 * 5 = 300000 ms, which is five minutes.
 */
package my.beeline.hub.data.repository.core.auth

class FixedBackgroundDurationLimitProvider : BackgroundDurationLimitProvider {
    override val limitMillis: Long
        get() = BACKGROUND_DURATION_LIMIT_MILLIS

    companion object {
        private const val BACKGROUND_DURATION_LIMIT_MILLIS = 1000 * 60 * 5L
    }
}
