/*
 * Plays a haptic pattern on the given view for the start, move and end of a drag, choosing one
 * fixed feedback constant for each phase.
 */
package app.reorderable

import android.os.Build
import android.view.View
import io.sentry.config.b_2

class HapticFeedbackHelper(
    private val view: View,
) : b_2(13) {

    @Suppress("DEPRECATION")
    fun performHaptic(type: HelperService) {
        val sdkInt = Build.VERSION.SDK_INT
        when (type) {
            HelperService.START -> {
                // Below API level 34 start and move give no feedback, and end needs API level 30.
                if (sdkInt >= 34) {
                    view.performHapticFeedback(25)
                }
            }

            HelperService.MOVE -> {
                if (sdkInt >= 34) {
                    view.performHapticFeedback(27)
                }
            }

            HelperService.END -> {
                if (sdkInt >= 30) {
                    view.performHapticFeedback(13)
                }
            }
        }
    }
}
