package app.dispatch2

import android.media.metrics.PlaybackStateEvent
import android.view.View
import android.widget.EditText
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import app.fensatix.FensaTix
import app.inputtracking.InputTracker
import app.media.MediaState
import app.playback.PlaybackStatsReporter
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.packet.ErrorIQ

/**
 * Runs one of several deferred actions, selected by [kind].
 */
public class TaskRunnable(private val target: Any, private val kind: Int, private val payload: Any) : Runnable {
    /**
     * mediaItem is not stored; only the callback and runnable are kept, as kind 1.
     */
    public constructor(callback: MediaSessionImpl, mediaItem: MediaSession.ControllerInfo, runnable: Runnable) : this(callback, 1, runnable)

    /**
     * Each kind casts target and payload to fixed types; a wrong pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> (target as StateReceiver.Callback)
                .`this$0`
                .listener
                .update(payload as MediaState)
            1 -> {
                val callback = target as MediaSessionImpl
                val action = payload as Runnable

                // The callback is cast but unused; the cast still fails early on a wrong target.
                action.run()
            }
            2 -> {
                val cache = target as io.sentry.cache.i_2
                val replayData = payload as io.sentry.protocol.r_2

                cache.q(replayData, "replay.json")
            }
            3 -> {
                val view = target as View
                val tracker = payload as InputTracker
                // Once InputTracker is disabled, tracking is skipped entirely.
                if (!FensaTix.isDisabled(InputTracker::class.java)) {
                    try {
                        // Only EditText views are tracked; other views are silently ignored.
                        if (view is EditText) {
                            tracker.track(view)
                        }
                    } catch (error: Throwable) {
                        // Any error, including Error subclasses, is reported instead of escaping
                        // the runnable.
                        FensaTix.report(InputTracker::class.java, error)
                    }
                }
            }
            4 -> AbstractXMPPConnection.f(target as AbstractXMPPConnection, payload as ErrorIQ)
            else -> {
                // Every kind above 4 lands here.
                val event = payload as PlaybackStateEvent
                (target as PlaybackStatsReporter)
                    .playbackSession
                    .reportPlaybackStateEvent(event)
            }
        }
    }
}
