package app.haptics

import kotlin.time.Duration

/**
 * Device haptic feedback; VibratorHaptics vibrates for the given duration.
 */
interface Haptics {
    fun vibrate(duration: Duration)
}
