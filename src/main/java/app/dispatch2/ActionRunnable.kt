package app.dispatch2

import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.P_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.session.MediaControllerImplLegacy
import androidx.media3.common.util.Assertions
import app.gauges.GaugeCollector
import app.util.Logger
import app.util.Platform
import com.google.firebase.perf.util.Timer

/**
 * Runs one of several deferred actions, selected by [kind].
 */
public class ActionRunnable(private val target: Any, private val kind: Int, private val payload: Any) : Runnable {
    /**
     * Each kind expects a fixed target and payload type; a wrong pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as RendererEventDispatcher
                Platform.sdkLevel
                dispatcher
                    .listener
                    .`this$0`
                    .s
                    .j(payload as String)
            }
            1 -> {
                val action = payload as Runnable
                val owner = target as androidx.appcompat.app.j.c_2
                // The finally block runs owner.a() even when the action throws, so the owner is
                // always released.
                try {
                    action.run()
                    return
                } finally {
                    owner.a()
                }
            }
            2 -> {
                val operation = target as P_2.c_2
                val effect = payload as androidx.fragment.app.b_2.g_2
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed")
                }
                operation.c(effect)
            }
            3 -> {
                val sessionStub = target as MediaControllerImplLegacy
                val info = payload as MediaControllerImplLegacy.ControllerInfo
                val session = sessionStub.b
                // The callback must run on the session's own looper; any other thread fails this
                // check.
                Assertions.checkState(Looper.myLooper() == session.e.getLooper())
                val callback = session.d
                callback.A(session, info.d)
                // u() runs only after A() returns without throwing.
                callback.u()
            }
            4 -> {
                val collector = target as GaugeCollector
                val timer = payload as Timer
                val reading = collector.collect(timer)
                // A null reading means nothing was collected, and nothing is added.
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }
            5 -> {
                val message = payload as androidx.media3.exoplayer.j
                target as androidx.media3.exoplayer.e_2
                try {
                    // The empty synchronized block only acquires and releases the message's
                    // monitor before delivery.
                    synchronized(message) {}
                    try {
                        message.a.i(message.c, message.d)
                    } finally {
                        // The message is marked handled even when delivery throws.
                        message.a(true)
                    }
                } catch (error: ExoPlaybackException) {
                    Logger.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    // A playback error cannot leave run(), which declares no checked exceptions,
                    // so it is wrapped after logging.
                    throw RuntimeException(error)
                }
            }
            else -> {
                // Every kind above 5 lands here.
                val event = target as androidx.media3.exoplayer.drm.a_2.a_3
                val session = payload as androidx.media3.exoplayer.drm.a_2
                session.c0(event.a, event.b)
            }
        }
    }
}
