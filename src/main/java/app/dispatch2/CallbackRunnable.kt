package app.dispatch2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import app.camera.CameraTaskRunnable
import app.capture.CaptureTask
import androidx.core.util.Preconditions
import app.results.StatusCode
import androidx.camera.core.impl.utils.Threads
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustAdRevenue
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs one of several deferred actions, selected by [kind].
 */
public class CallbackRunnable(private val target: Any, private val kind: Int, private val payload: Any) : Runnable {
    /**
     * Each kind casts target and payload to fixed types; a wrong pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The target is cast only as a type check; the task itself does the work.
                target as TaskQueue.Handle
                val task = payload as PendingTask
                task.perform()
            }
            1 -> {
                val captureTask = target as CaptureTask
                val callback = captureTask.callback
                // The capture callback state may only be touched on the main thread.
                Threads.checkMainThread()
                val image = payload as androidx.camera.core.f_2
                // An aborted capture still owns the image, so it is closed here to free the
                // buffer.
                if (callback.isAborted) {
                    image.close()
                } else {
                    // The final result may only follow a captured image; otherwise this check
                    // throws with the message shown.
                    Preconditions.checkState(callback.completer.future.isDone, "onImageCaptured() must be called before onFinalResult()")
                    callback.markComplete()
                    val captureRequest = callback.captureRequest
                    captureRequest.executor().execute(CameraTaskRunnable(captureRequest, 1, image))
                }
            }
            2 -> {
                val session = target as MediaSessionImpl
                val sessionResult = payload as MediaSession.ControllerInfo
                // Int.MIN_VALUE and status code 2 are passed unchanged to the session.
                session
                    .g
                    .S2(
                        sessionResult,
                        Int.MIN_VALUE,
                        1,
                        MediaSessionStub.U2(StatusCode(2))
                    )
            }
            3 -> ActivityHandler.q(target as ActivityHandler, payload as AdjustAdRevenue)
            4 -> {
                val recorder = target as io.sentry.android.replay.w_2
                val hierarchy = payload as io.sentry.android.replay.viewhierarchy.b_2

                // The same bitmap is drawn into and then handed on, so drawing must finish before
                // n() is called.
                val screenshot: Bitmap = recorder.i
                val canvas = Canvas(screenshot)
                // The recorder's matrix maps view coordinates onto the screenshot bitmap.
                canvas.setMatrix(recorder.k.value as Matrix)

                hierarchy.a(io.sentry.android.replay.t_2(recorder, canvas))
                recorder.e.n(screenshot)

                // The flags are updated only after the frame is handed on.
                recorder.n.set(true)
                recorder.l.set(false)
            }
            else -> {
                // Every kind above 4 lands here, writing extras to their own file beside
                // replay.json.
                val cache = target as io.sentry.cache.i_2
                val extras = payload as ConcurrentHashMap<*, *>
                cache.q(extras, "extras.json")
            }
        }
    }
}
