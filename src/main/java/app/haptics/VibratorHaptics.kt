/*
 * Implements Haptics by picking the platform vibrator and firing one vibration of the given
 * length. On API 31+ it uses the VibratorManager's default vibrator, otherwise the older vibrator
 * service; on API 26+ it builds a one-shot VibrationEffect at default amplitude, and below that it
 * calls the millisecond overload.
 */
package app.haptics

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlin.time.Duration

/**
 * Covers the deprecated VIBRATOR_SERVICE lookup and vibrate(long) call used on older API levels.
 */
@Suppress("DEPRECATION")
class VibratorHaptics(
    private val application: Application
) : Haptics {
    override fun vibrate(duration: Duration) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (application.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                    as VibratorManager).defaultVibrator
        } else {
            application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sub-millisecond durations truncate to 0 ms, which createOneShot refuses, so they are skipped.
            if (duration.inWholeMilliseconds > 0) vibrator.vibrate(VibrationEffect.createOneShot(duration.inWholeMilliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // Here the duration goes in as whole milliseconds with no zero check.
            vibrator.vibrate(duration.inWholeMilliseconds)
        }
    }
}
