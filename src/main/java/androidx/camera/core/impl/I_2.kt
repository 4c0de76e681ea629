/*
 * A Runnable whose run() switches on the tag in a, casts the object in b to the type that branch
 * expects, and acts on it once; a tag that doesn't match its object makes the cast throw when run.
 */
package androidx.camera.core.impl

import android.os.Handler
import android.os.Looper
import camera.CameraSession
import com.facebook.login.DeviceAuthDialog
import io.sentry.flutter.SentryFlutterReplayRecorder
import tasks.DispatchRunnable

// Runs one of several deferred actions, chosen by [a], on the object held in [b].
class I_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) :
    Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val bind = b as CameraSession.ReopenTask
                // A session that left the pending-open state while this task waited is left alone.
                if (bind.outer.state == CameraSession.State.PENDING_OPEN) {
                    bind.outer.tryOpen(false)
                }
            }

            1 -> {
                val dialog = b as DeviceAuthDialog
                dialog.x()
            }

            2 -> {
                val span = b as io.sentry.android.core.performance.c_2
                val task = DispatchRunnable(4, span)
                val handler: Handler = Handler(Looper.getMainLooper())
                handler.post(task)
            }

            else -> SentryFlutterReplayRecorder.c(b as SentryFlutterReplayRecorder)
        }
    }
}
