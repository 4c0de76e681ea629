package app.dispatch2

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.P_2
import app.renderer.RendererEventRelay
import app.source.SourceUpdate
import app.util.Platform

/**
 * Runs one of several deferred actions, selected by [kind].
 */
public class OperationRunnable(private val target: Any, private val kind: Int, private val payload: Any) : Runnable {
    /**
     * Each kind casts target and payload to fixed types; a mismatched pair throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as RendererEventDispatcher
                // The value is read and dropped; the read is kept as it stands.
                Platform.sdkLevel
                dispatcher
                    .listener
                    .`this$0`
                    .s
                    .L(payload as Exception)
            }
            1 -> {
                val operation = target as P_2.c_2
                val effect = payload as androidx.fragment.app.b_2.g_2
                // Level 2 is the verbose level, matching the Log.v call below.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed")
                }
                operation.c(effect)
            }
            2 -> {
                val relay = target as RendererEventRelay
                Platform.sdkLevel
                relay
                    .listener
                    .`this$0`
                    .s
                    .H(payload as Exception)
            }
            3 -> {
                // For kind 3, target is the event and payload the session, the reverse of the
                // names' usual order.
                val event = target as androidx.media3.exoplayer.drm.a_2.a_3
                val session = payload as androidx.media3.exoplayer.drm.a_2
                session.s0(event.a, event.b)
            }
            else -> {
                // Every kind above 3 lands here, so an unknown kind is treated as a source update.
                val source = target as androidx.media3.exoplayer.source.k_2
                val update = payload as SourceUpdate
                source.B(update)
            }
        }
    }
}
