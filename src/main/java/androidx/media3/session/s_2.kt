/*
 * Runs one of five tasks chosen by a. Case 0 calls P0 on a controller when the holder future's
 * state a is a b_2 value. Case 1 shows a message notification. Case 2 queues an app event, then
 * either flushes the queue or schedules a flush. Case 3 completes a future with whether the
 * camera's active session is available in its registry, or with false when there is no active
 * session. Any other value reports a closed camera session to a callback.
 */
package androidx.media3.session

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import androidx.concurrent.futures.CallbackToFutureAdapter
import appevents.AccessTokenAppId
import com.facebook.appevents.AppEvent
import appevents.AppEventQueue
import appevents.EventLogger
import com.facebook.appevents.FlushReason
import appevents.LoggerImpl
import camera.CameraInstance
import capture.SessionCallbacks
import chat.MessageNotifier
import com.talvotra.model.Message
import com.google.common.util.concurrent.AbstractFuture
import java.util.concurrent.TimeUnit
import safety.CrashGuard

class s_2(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val future: AbstractFuture<*> = b as u_2<*>
                val controller = c as r_2
                if (future.a is AbstractFuture.b_2) {
                    controller.P0()
                }
            }
            1 -> MessageNotifier.showNotification(b as Context, c as Message)
            2 -> {
                val accessTokenAppId = b as AccessTokenAppId
                val event = c as AppEvent
                if (!CrashGuard.isCrashing(AppEventQueue::class.java)) {
                    try {
                        val collection = AppEventQueue.collection
                        // The shared collection is locked while the event is added. If there is no
                        // batch for the id, the event is dropped.
                        synchronized(collection) {
                            collection.getBatch(accessTokenAppId)?.add(event)
                        }
                        // Past the threshold the queue flushes at once unless flushing is explicit
                        // only. Otherwise a single flush is scheduled 15 seconds out, but only if
                        // none is pending, so a burst of events shares one timer. For example,
                        // with a threshold of 100, the 101st event triggers an immediate flush.
                        if (LoggerImpl.flushBehavior() != EventLogger.FlushBehavior.EXPLICIT_ONLY && AppEventQueue.collection.eventCount() > AppEventQueue.threshold) {
                            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.scheduledFlush == null) {
                            AppEventQueue.scheduledFlush = AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(AppEventQueue::class.java, e)
                    }
                }
            }
            3 -> {
                val camera = b as CameraInstance
                val session = camera.activeSession
                val completer = c as CallbackToFutureAdapter.Completer<Any?>
                // With no active session the answer is false, and the registry is never consulted.
                if (session == null) {
                    completer.set(false)
                } else {
                    val key = CameraInstance.sessionKey(session)
                    completer.set(camera.registry.isAvailable(key))
                }
            }
            else -> (b as SessionCallbacks.Adapter).callback.onClosed(c as CameraCaptureSession)
        }
    }
}
