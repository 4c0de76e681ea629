/*
 * Serves three callback interfaces, each reading `reference` and `holder` as different types. The
 * iteration-finished event combines the flags with the collector's eventTimes and calls onEvents.
 * The future-adapter hook stores the completer in the AtomicReference. The task listener acts only
 * when request.n() is true: it hands holder and the ReviewInfo to reviewManager.a and attaches
 * SimpleCompleteListener(3).
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.SimpleCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.atomic.AtomicReference
import player.analytics2.AnalyticsCollector
import player.analytics2.AnalyticsListener
import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet
import playtasks.TaskListener

class ReviewCompleteListener(val reference: Any?, val holder: Any?) : CallbackToFutureAdapter.b_2,
    TaskListener,
    ListenerSet.IterationFinishedEvent<Any> {

    override fun invoke(listener: Any, flags: FlagSet) {
        val analyticsListener = listener as AnalyticsListener
        val events = AnalyticsListener.Events(flags, (reference as AnalyticsCollector).eventTimes)
        analyticsListener.onEvents(holder as androidx.media3.exoplayer.d_2, events)
    }

    override fun i(completer: CallbackToFutureAdapter.a_2): Any? {
        val atomicReference = reference as AtomicReference<Any?>
        atomicReference.set(completer)
        // The returned tag is holder followed by "-Surface", so a null holder gives
        // "null-Surface".
        return """${holder as String?}-Surface"""
    }

    override fun onComplete(request: Task<*>) {
        if (request.n()) {
            val reviewInfo = request.j() as ReviewInfo?
            val reviewManager = reference as com.google.android.play.core.review.b_2

            reviewManager.a(holder as androidx.fragment.app.m_2, reviewInfo).b(SimpleCompleteListener(3))
        }
    }
}
